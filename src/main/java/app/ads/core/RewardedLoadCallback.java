/*
 * Receives the outcome of a rewarded ad load and reports it to the load listener and to the
 * loader's event relay. Both paths hold the loader's monitor, so they are serialized with any
 * other code locking the same loader. When the rewardedLoaderEvents flag is on, extra work is
 * posted to the loader's callback executor.
 */
package app.ads.core;

import adview.AdViewHolder;
import reporting.ErrorReporter;
import tasks.ListenerTask;

public final class RewardedLoadCallback implements ResultCallback, ResultListener {
   /**
    * Stored as Object and cast back to its constructor type at each use.
    */
   public final Object loader;
   public final Object loadListener;
   public final Object request;

   public RewardedLoadCallback(RewardedAdLoader loader, LoadListener loadListener, RewardedRequest request) {
      this.loader = loader;
      this.loadListener = loadListener;
      this.request = request;
   }

   @Override
   public final void onSuccess(Object result) {
      LoadedAd ad = (RewardedAd)result;
      synchronized(this.loader) {
         Flag flag = AdFlags.rewardedLoaderEvents;
         if (FlagStore.instance.values.get(flag).booleanValue()) {
            AdViewHolder viewHolder = ad.adConfig.viewHolder;
            // With the flag on, the loader's relay is set on the ad's controller before the
            // listener hears of the load.
            AdEventRelay relay = ((RewardedAdLoader)this.loader).eventRelay;
            ((AdController)viewHolder.controller).eventRelay = relay;
         }

         ((LoadListener)this.loadListener).onLoaded(ad);
         // The loader's onAdLoaded event fires last, after onLoaded and after any flagged task has
         // been queued.
         if (FlagStore.instance.values.get(flag).booleanValue()) {
            ((RewardedAdLoader)this.loader).callbackExecutor.execute(new ListenerTask(this, 4));
         }

         ((RewardedAdLoader)this.loader).eventRelay.onAdLoaded();
      }
   }

   @Override
   public final void onFailure(Throwable error) {
      LoadError loadError = Errors.fromThrowable(error);
      synchronized(this.loader) {
         // If the loader's holder has a pending ad, that ad's relay gets the failure code.
         // Otherwise, the loader's own relay does, and a component built for this request
         // dispatches the failure to its failure listeners.
         PendingRewardedAd pendingAd = ((RewardedAdLoader)this.loader).adHolder.current();
         if (pendingAd != null) {
            pendingAd.eventRelay().onAdFailedToLoad(loadError.code);
            Flag flag = AdFlags.rewardedLoaderEvents;
            if (FlagStore.instance.values.get(flag).booleanValue()) {
               ((RewardedAdLoader)this.loader).callbackExecutor.execute(new CallbackRunnable(this, loadError, 2));
            }
         } else {
            ((RewardedAdLoader)this.loader).eventRelay.onAdFailedToLoad(loadError.code);
            ((RewardedAdLoader)this.loader).createComponent((RewardedRequest)this.request).listenerModule().failureListeners().dispatcher.dispatchFailure();
         }

         // Reporting and onFailed run on both branches, after the failure event has been sent.
         ErrorReporter.report(loadError.code, error, "RewardedAdLoader.onFailure");
         ((LoadListener)this.loadListener).onFailed();
      }
   }

   @Override
   public final void onResult(Object event) {
      LoadEvent loadEvent = (LoadEvent)event;
   }
}

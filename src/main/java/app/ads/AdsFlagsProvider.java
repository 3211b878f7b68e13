/*
 * Wraps one object and casts it to a different type in each method: a Context for get, an AdEvent
 * for dispatch, a UnifiedNativeAdView for setMediaContent, a RequestContext for modify and an
 * OptionsHolder for withOptions. A call whose expected type differs from the held object throws
 * ClassCastException. get sets up the shared flag store in AdsRegistry once: it stores the
 * application context and manifest metadata, opens the flag preferences, listens to them,
 * publishes a FlagStoreReader and reloads. modify rewrites the app id inside a request's client
 * info.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Objects;

import app.ads.core.AdEvent;
import app.ads.core.AdEventListener;
import app.ads.core.AdLogger;
import app.ads.core.AdOptions;
import app.ads.core.AdRequestInfo;
import app.ads.core.AdsRegistry;
import app.ads.core.AppInfo;
import app.ads.core.ClientInfo;
import app.ads.core.FlagStoreReader;
import app.ads.core.FlagStoreRegistry;
import app.ads.core.ListenerDispatcher;
import app.ads.core.LiteMessage;
import app.ads.core.NativeAdViewDelegate;
import app.ads.core.NativeMediaContent;
import app.ads.core.ObservableHandlerList;
import app.ads.core.OptionsHolder;
import app.ads.core.RequestContext;
import app.ads.core.RequestModifier;
import app.ads.core.ShareRunnable;
import app.ads.core.TimerController;
import app.ads.core.Timers;
import app.ads.core.ValueProvider;

import app.gms.RemoteContexts;

import app.pm.PackageInfoLookup;

public final class AdsFlagsProvider implements ValueProvider, ListenerDispatcher, RequestModifier {
    public final Object context;

    @Override
    public Object get() {
        Context context = (Context) this.context;

        TimerController timer = Timers.DEFAULT;
        ShareRunnable flagStore = AdsRegistry.INSTANCE.flagStore;

        if (!flagStore.initialized) {
            // double checked locking
            Object lock = flagStore.lock;

            synchronized (lock) {
                // have to check again
                if (!flagStore.initialized) {
                    // Marks setup as in progress; the finally block resets it whether setup
                    // succeeds or throws.
                    if (!flagStore.initializing) {
                        flagStore.initializing = true;
                    }

                    Context appContext;
                    // Falls back to the given context when no application context exists, so the
                    // stored context is not null for a non-null argument.
                    if (context.getApplicationContext() == null) {
                        appContext = context;
                    } else {
                        appContext = context.getApplicationContext();
                    }
                    flagStore.context = appContext;

                    try {
                        // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                        // filled in; if the lookup throws, metaData keeps its earlier value and
                        // setup continues.
                        flagStore.metaData = PackageInfoLookup.of(appContext).getApplicationInfo(flagStore.context.getPackageName(), 128).metaData;
                    } catch (PackageManager.NameNotFoundException | NullPointerException ignored) {
                    } // ignoring exceptions during trying of get metaData

                    try {
                        // Prefers the context from RemoteContexts.get; when that is null, the
                        // application context or else the given context is used.
                        Context contextVar = RemoteContexts.get(context);
                        if (contextVar == null) {
                            Context applicationContext = context.getApplicationContext();
                            contextVar = applicationContext != null ? applicationContext : context;
                        }

                        ObservableHandlerList handlers = AdsRegistry.INSTANCE.handlers;

                        SharedPreferences sharedPreferences = contextVar.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);

                        flagStore.preferences = sharedPreferences;

                        // The store itself listens for later writes to these preferences; a null
                        // preferences object is stored but not registered.
                        if (sharedPreferences != null)
                            sharedPreferences.registerOnSharedPreferenceChangeListener(flagStore);

                        FlagStoreReader reader = new FlagStoreReader(flagStore);

                        FlagStoreRegistry.current.set(reader);

                        // initialized is set only after reload returns; if reload or an earlier
                        // step in this try throws, it stays false and the next get repeats setup.
                        flagStore.reload();
                        flagStore.initialized = true;
                    } finally {
                        flagStore.initializing = false;
                        // Runs on both success and failure, so readyCondition is not left closed
                        // once setup ends.
                        flagStore.readyCondition.open();
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void dispatch(final Object listener) {
        final AdEvent event = (AdEvent) context;
        ((AdEventListener) listener).onEvent(event);
    }

    /**
     * Only a NativeMediaContent or null reaches the view's delegate, which in both cases is called
     * with null; any other media content only logs a warning. A RemoteException from the delegate
     * is logged, not rethrown.
     */
    public void setMediaContent(final com.google.android.gms.ads.u5d7_2 mediaContent) {
        final UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) context;
        Objects.requireNonNull(unifiedNativeAdView);
        try {
            if (mediaContent instanceof NativeMediaContent) {
                final NativeAdViewDelegate viewDelegate = unifiedNativeAdView.כ;
                final NativeMediaContent nativeMediaContent = (NativeMediaContent) mediaContent;
                Objects.requireNonNull(nativeMediaContent);
                viewDelegate.setMediaContent(null);
            } else if (mediaContent == null) {
                unifiedNativeAdView.כ.setMediaContent(null);
            } else {
                AdLogger.logWarning("Use MediaContent provided by UnifiedNativeAd.getMediaContent");
            }
        } catch (RemoteException ex) {
            AdLogger.logError("Unable to call setMediaContent on delegate", ex);
        }
    }

    @Override
    public void modify(final AdRequestInfo.Builder requestBuilder) {
        // Order matters: the app id is set before the app info is built, and the client info goes
        // back into the request only after it holds the rebuilt app info.
        final RequestContext requestContext = (RequestContext) context;
        ClientInfo.Builder clientInfoBuilder = requestBuilder.getClientInfo().toBuilder();

        LiteMessage.Builder appInfoBuilder = (AppInfo.Builder) requestBuilder.getClientInfo().getAppInfo().toBuilder();

        String id = requestContext.config.app.id;

        // A builder marked built has copyOnWrite called and the flag cleared before its instance
        // is written; the same guard repeats for the client-info builder.
        if (appInfoBuilder.isBuilt) {
            appInfoBuilder.copyOnWrite();
            appInfoBuilder.isBuilt = false;
        }

        AppInfo.setId((AppInfo) appInfoBuilder.instance, id);

        if (clientInfoBuilder.isBuilt) {
            clientInfoBuilder.copyOnWrite();
            clientInfoBuilder.isBuilt = false;
        }

        ClientInfo.setAppInfo(clientInfoBuilder.instance, (AppInfo) appInfoBuilder.build());

        requestBuilder.setClientInfo(clientInfoBuilder);
    }

    public AdsFlagsProvider withOptions(final AdOptions options) {
        // Stores the options on the held OptionsHolder and returns this so calls can be chained.
        final OptionsHolder optionsHolder = (OptionsHolder) context;
        optionsHolder.options = options;
        return this;
    }

    public AdsFlagsProvider(final Object context) {
        this.context = context;
    }
}

/*
 * Wraps one object and casts it to a different type in each callback: a String for a receiver, an
 * AdResult for a listener, a DelayedBannerAd told of failures, a MeasurementService that logs
 * events, the flag store whose saved configuration get returns, and a UnifiedNativeAdView whose
 * image scale type is set. A callback whose expected type differs from the held object throws
 * ClassCastException.
 */
package app.ads;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Objects;

import app.ads.core.AdCallback;
import app.ads.core.AdErrorInfo;
import app.ads.core.AdLogger;
import app.ads.core.AdResult;
import app.ads.core.ChangeListener;
import app.ads.core.ClientCallback;
import app.ads.core.DelayedBannerAd;
import app.ads.core.ErrorMapper;
import app.ads.core.FailureCallback;
import app.ads.core.LogEventTask;
import app.ads.core.ResultCallback;
import app.ads.core.ResultListener;
import app.ads.core.ShareRunnable;
import app.ads.core.StringReceiver;
import app.ads.core.ValueProvider;

import app.measurement.EventLogger;
import app.measurement.LogProvider;
import app.measurement.MeasurementService;

import app.report.ErrorReporter;

import app.wrapper.ValueWrapper;

public final class UnifiedNativeAdDelegate implements AdCallback, ValueProvider, ClientCallback, ResultCallback, FailureCallback, EventLogger {
    public final Object delegate;

    public UnifiedNativeAdDelegate(final Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void notifyTarget(final Object target) {
        ((ChangeListener) target).onChanged();
    }

    @Override
    public final void apply(final StringReceiver receiver) {
        receiver.receive((String) delegate);
    }

    @Override
    public final void deliver(final Object target) {
        final AdResult result = (AdResult) delegate;
        ((ResultListener) target).onResult(result);
    }

    @Override
    public final void onFailure(final Throwable t) {
        // The throwable is mapped to error details once; the banner's listener is told before the
        // error is reported.
        final AdErrorInfo error = ErrorMapper.toError(t);
        final DelayedBannerAd delayedBannerAd = (DelayedBannerAd) delegate;
        delayedBannerAd.listener.onAdFailed(error.details);
        ErrorReporter.report(error.details, t, "DelayedBannerAd.onFailure");
    }

    @Override
    public final void logEvent(final String appId, final String name, final Bundle params) {
        // A null or empty app id drops the event: an error is logged only when a log provider
        // exists, and nothing is scheduled; otherwise a LogEventTask goes to the service's
        // scheduler.
        if (TextUtils.isEmpty(appId)) {
            LogProvider logProvider = ((MeasurementService) delegate).logProvider;
            if (logProvider != null) {
                logProvider.getLog().error.log("AppId not known when logging event", "_err");
            }
            return;
        }
        ((MeasurementService) delegate).getScheduler().run(new LogEventTask(this, appId, params));
    }

    @Override
    public final Object get() {
        ShareRunnable shareRunnable = (ShareRunnable) delegate;
        // Returns the saved flag configuration, or "{}" when none is saved; the preferences field
        // must already be set, as AdsFlagsProvider.get does during setup.
        return shareRunnable.preferences.getString("flag_configuration", "{}");
    }

    public final void setImageScaleType(final ImageView.ScaleType imageScaleType) {
        final UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.delegate;
        Objects.requireNonNull(unifiedNativeAdView);
        // A null scale type is ignored; otherwise it is wrapped in a ValueWrapper for the
        // delegate, and a RemoteException is logged.
        if (imageScaleType != null) {
            try {
                unifiedNativeAdView.כ.setMediaViewImageScaleType(new ValueWrapper<ImageView.ScaleType>(imageScaleType));
            } catch (RemoteException ex) {
                AdLogger.logError("Unable to call setMediaViewImageScaleType on delegate", ex);
            }
        }
    }
}

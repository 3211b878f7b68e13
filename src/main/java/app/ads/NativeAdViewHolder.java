package app.ads;

import android.view.View;

import java.util.WeakHashMap;

import app.ads.core.AdLogger;

import app.wrapper.ContextWrapper;

public final class NativeAdViewHolder {
    /**
     * Weak keys let views be garbage-collected without removing their holders explicitly.
     */
    public static WeakHashMap<View, NativeAdViewHolder> viewHolders = new WeakHashMap<>();

    public final void setNativeAd(NativeAdAdapter nativeAdAdapter) {
        // The cast only checks the type of the ad data; there is no container view to attach it to.
        ContextWrapper contextWrapper = (ContextWrapper) nativeAdAdapter.getAdData();
        AdLogger.logInfo("NativeAdViewHolder.setNativeAd containerView doesn't exist, returning");
    }

    /**
     * Logs the same message as the missing-container path in setNativeAd.
     */
    public final void handleMissingContainer() {
        AdLogger.logInfo("NativeAdViewHolder.setNativeAd containerView doesn't exist, returning");
    }
}

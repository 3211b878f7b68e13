/*
 * Binder contract for a real-time bidding adapter. initialize takes a context, an id, two bundles,
 * ad formats and a callback. The five load methods each take a placement id, a parameter string, a
 * size request, a context, a format-specific callback and a shared AdLoadListener for errors. The
 * remaining methods return views, a video controller, or readiness flags for a given context.
 */
package app.ads.core;

import android.os.Bundle;
import android.os.IInterface;

import app.wrapper.ContextWrapper;

public interface RtbAdapter extends IInterface {
    void initialize(ContextWrapper ctx, String appId, Bundle networkExtras,
                    Bundle serverParameters, AdSizeArray adFormats, RtbInitCallback callback);

    /**
     * Banner is the only load method that also takes an AdSizeArray, placed after the error
     * handler.
     */
    void loadRtbBannerAd(String placeId, String parameters, AdSizeRequest adSize,
                         ContextWrapper ctx, BannerCallback adListener, AdLoadListener errorHandler,
                         AdSizeArray adFormats);

    void loadRtbNativeAd(String placeId, String parameters, AdSizeRequest adSize,
                         ContextWrapper ctx, NativeCallback adListener, AdLoadListener errorHandler);

    void loadRtbInterstitialAd(String placeId, String parameters, AdSizeRequest adSize,
                               ContextWrapper ctx, InterstitialCallback adListener, AdLoadListener errorHandler);

    /**
     * The two rewarded loads share the same parameter list. RtbAdapterProxy tells them apart only
     * by transaction code, 16 here and 20 for loadRtbRewardedAd.
     */
    void loadRtbRewardedVideoAd(String placeId, String parameters, AdSizeRequest adSize,
                                ContextWrapper ctx, RewardedCallback adListener, AdLoadListener errorHandler);

    void loadRtbRewardedAd(String placeId, String parameters, AdSizeRequest adSize,
                           ContextWrapper context, RewardedCallback adListener, AdLoadListener errorHandler);

    void initializeSdk(String trainData);

    BannerAdView getBannerAdView();

    BannerAdView getNativeAdView();

    VideoController getVideoController();

    boolean isRewardedAdReady(ContextWrapper ctx);

    boolean isInitialized(ContextWrapper ctx);
}

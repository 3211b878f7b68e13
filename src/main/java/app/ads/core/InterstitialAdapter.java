/*
 * Binder interface for one ad adapter instance, the type AdapterCreatorStub returns for
 * transaction code 1. Callers hand it a wrapped context, start loads that mostly report back
 * through listener objects, then query its state, fetch views or mappings, and drive its lifecycle
 * with pause, resume and destroy.
 */
package app.ads.core;

public interface InterstitialAdapter extends android.os.IInterface {
    void attachContext(app.ads.wrapper.WrappedObject contextWrapper);

    void destroy();

    app.ads.core.AdMapping getAdMapping();

    app.ads.core.AdTemplate getAdTemplate();

    /**
     * getAdView and getBannerView both return a BannerAdView.
     */
    app.ads.core.BannerAdView getAdView();

    android.os.Bundle getAdapterExtras();

    app.ads.core.BannerAdView getBannerView();

    android.os.Bundle getInterstitialAdapterInfo();

    android.os.Bundle getMediationExtras();

    app.ads.core.NativeAdMapping getNativeAdMapping();

    app.ads.core.UnifiedAdMapping getUnifiedAdMapping();

    app.ads.core.RemoteVideoController getVideoController();

    app.ads.wrapper.WrappedObject getWrappedContext();

    void initialize(app.ads.wrapper.WrappedObject contextWrapper);

    void initializeSdk(app.ads.core.AdSizeRequest request, java.lang.String appId, java.lang.String clientId);

    boolean isInitialized();

    boolean isLoaded();

    /**
     * The widest load call: besides the context, request, ad unit and config arguments, it takes
     * LoadOptions and a list of extra strings.
     */
    void loadAdWithOptions(app.ads.wrapper.WrappedObject ctx, app.ads.core.AdSizeRequest request,
                           java.lang.String adUnitId, java.lang.String config, app.ads.core.AdLoadListener listener,
                           app.ads.core.LoadOptions options, java.util.List<String> extras);

    /**
     * Same parameter list as requestInterstitialAd, so callers must pick between them by name, not
     * by argument types.
     */
    void loadInterstitialAd(app.ads.wrapper.WrappedObject ctx, app.ads.core.AdSizeRequest request,
                            java.lang.String adUnitId, app.ads.core.AdLoadListener listener);

    /**
     * Takes neither an AdSizeRequest nor an ad unit id, and reports through a RewardedListener
     * rather than an AdLoadListener.
     */
    void loadNativeAd(app.ads.wrapper.WrappedObject ctx, app.ads.core.RewardedListener listener,
                      java.util.List<String> extras);

    void loadRewardedAd(app.ads.wrapper.WrappedObject ctx, app.ads.core.AdSizeRequest request,
                        java.lang.String adUnitId, app.ads.core.AdLoadListener listener);

    void loadSizedBannerAd(app.ads.wrapper.WrappedObject ctx, app.ads.core.AdSizeArray adSizes, app.ads.core.AdSizeRequest request,
                           java.lang.String adUnitId, java.lang.String config, app.ads.core.AdLoadListener listener);

    void pause();

    void requestBannerAd(app.ads.wrapper.WrappedObject ctx, app.ads.core.AdSizeRequest request,
                         java.lang.String adUnitId, java.lang.String config, app.ads.core.AdLoadListener listener);

    void requestInterstitialAd(app.ads.wrapper.WrappedObject ctx, app.ads.core.AdSizeRequest request,
                               java.lang.String adUnitId, app.ads.core.AdLoadListener listener);

    void requestNativeAd(app.ads.wrapper.WrappedObject ctx, app.ads.core.NativeAdRequest request,
                         java.util.List<app.ads.core.AdapterConfig> configs);

    /**
     * Differs from loadRewardedAd by reporting through a RewardedListener instead of an
     * AdLoadListener and by an extra customData string.
     */
    void requestRewardedAd(app.ads.wrapper.WrappedObject ctx, app.ads.core.AdSizeRequest request,
                           java.lang.String adUnitId, app.ads.core.RewardedListener listener,
                           java.lang.String customData);

    /**
     * Like loadSizedBannerAd but without the config string.
     */
    void requestSizedBannerAd(app.ads.wrapper.WrappedObject ctx, app.ads.core.AdSizeArray adSizes,
                              app.ads.core.AdSizeRequest request, java.lang.String adUnitId,
                              app.ads.core.AdLoadListener listener);

    void resume();

    void setMuted(boolean muted);

    void setRequestConfiguration(app.ads.core.AdSizeRequest request, java.lang.String adUnitId);

    void showInterstitial();

    void showVideo();
}

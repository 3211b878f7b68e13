/*
 * Client-side proxy for RtbAdapter. Each method obtains a parcel from the base class and writes
 * its arguments in declared order: strings directly, parcelables through ParcelUtils.writeTyped,
 * and interfaces through writeBinder. It then sends them under a fixed transaction code. Void
 * methods use transact, while query methods use transactForReply, read one result and recycle the
 * reply. Write order and codes must match the receiving side exactly.
 */
package app.ads.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.wrapper.ContextWrapper;

public final class RtbAdapterProxy extends BinderProxyBase implements RtbAdapter {

    public RtbAdapterProxy(IBinder impl) {
        super(impl, "com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter", 0);
    }

    @Override
    public final void initialize(ContextWrapper ctx, String publisherId, Bundle serverParameters,
                                 Bundle networkExtras, AdSizeArray adFormats, RtbInitCallback callback) {
        Parcel data = obtainData();
        // Arguments are sent in parameter order, so the first Bundle is written before the second
        // whatever their names.
        ParcelUtils.writeBinder(data, ctx);
        data.writeString(publisherId);
        ParcelUtils.writeTyped(data, serverParameters);
        ParcelUtils.writeTyped(data, networkExtras);
        ParcelUtils.writeTyped(data, adFormats);
        ParcelUtils.writeBinder(data, callback);
        transact(1, data);
    }

    @Override
    public final void loadRtbBannerAd(String placeId, String parameters, AdSizeRequest adSize, ContextWrapper ctx, BannerCallback adListener, AdLoadListener errorHandler, AdSizeArray adFormats) {
        Parcel data = obtainData();
        data.writeString(placeId);
        data.writeString(parameters);
        ParcelUtils.writeTyped(data, adSize);
        ParcelUtils.writeBinder(data, ctx);
        ParcelUtils.writeBinder(data, adListener);
        ParcelUtils.writeBinder(data, errorHandler);
        // Ad formats are written last, after the three binders, matching the banner-only parameter
        // position.
        ParcelUtils.writeTyped(data, adFormats);
        transact(13, data);
    }

    @Override
    public final void loadRtbNativeAd(String placeId, String parameters, AdSizeRequest adSize, ContextWrapper ctx, NativeCallback adListener, AdLoadListener errorHandler) {
        Parcel data = obtainData();
        data.writeString(placeId);
        data.writeString(parameters);
        ParcelUtils.writeTyped(data, adSize);
        ParcelUtils.writeBinder(data, ctx);
        ParcelUtils.writeBinder(data, adListener);
        ParcelUtils.writeBinder(data, errorHandler);
        // Native load uses code 18, which differs from banner (13), interstitial (14) and both
        // rewarded codes.
        transact(18, data);
    }

    @Override
    public final void loadRtbInterstitialAd(String placeId, String parameters, AdSizeRequest adSize, ContextWrapper ctx, InterstitialCallback adListener, AdLoadListener errorHandler) {
        Parcel data = obtainData();
        data.writeString(placeId);
        data.writeString(parameters);
        ParcelUtils.writeTyped(data, adSize);
        ParcelUtils.writeBinder(data, ctx);
        ParcelUtils.writeBinder(data, adListener);
        ParcelUtils.writeBinder(data, errorHandler);
        transact(14, data);
    }

    @Override
    public final void loadRtbRewardedVideoAd(String placeId, String parameters, AdSizeRequest adSize, ContextWrapper ctx, RewardedCallback adListener, AdLoadListener errorHandler) {
        Parcel data = obtainData();
        data.writeString(placeId);
        data.writeString(parameters);
        ParcelUtils.writeTyped(data, adSize);
        ParcelUtils.writeBinder(data, ctx);
        ParcelUtils.writeBinder(data, adListener);
        ParcelUtils.writeBinder(data, errorHandler);
        transact(16, data);
    }

    @Override
    public final void loadRtbRewardedAd(String placeId, String parameters, AdSizeRequest adSize, ContextWrapper ctx, RewardedCallback adListener, AdLoadListener errorHandler) {
        Parcel data = obtainData();
        data.writeString(placeId);
        data.writeString(parameters);
        ParcelUtils.writeTyped(data, adSize);
        ParcelUtils.writeBinder(data, ctx);
        ParcelUtils.writeBinder(data, adListener);
        ParcelUtils.writeBinder(data, errorHandler);
        // Code 20 keeps this rewarded load distinct from loadRtbRewardedVideoAd's code 16, though
        // both write identical payloads.
        transact(20, data);
    }

    @Override
    public final void initializeSdk(String trainData) {
        Parcel data = obtainData();
        data.writeString(trainData);
        transact(19, data);
    }

    @Override
    public final BannerAdView getBannerAdView() {
        Parcel data = obtainData();
        // Code 3 returns the banner view, and readTyped decodes it with BannerAdView.CREATOR.
        Parcel reply = transactForReply(3, data);
        BannerAdView adView = ParcelUtils.readTyped(reply, BannerAdView.CREATOR);
        // The result is read before the reply is recycled, so the parcel must not be touched after
        // this line.
        reply.recycle();
        return adView;
    }

    @Override
    public final BannerAdView getNativeAdView() {
        Parcel data = obtainData();
        // Code 2 also decodes a BannerAdView, so both view queries share one parcelable type.
        Parcel reply = transactForReply(2, data);
        BannerAdView adView = ParcelUtils.readTyped(reply, BannerAdView.CREATOR);
        reply.recycle();
        return adView;
    }

    @Override
    public final VideoController getVideoController() {
        Parcel data = obtainData();
        Parcel reply = transactForReply(5, data);
        // The reply holds a binder rather than a parcelable, and asInterface turns it into a
        // VideoController.
        VideoController videoController = VideoControllerStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return videoController;
    }

    @Override
    public final boolean isRewardedAdReady(ContextWrapper ctx) {
        Parcel data = obtainData();
        ParcelUtils.writeBinder(data, ctx);
        Parcel reply = transactForReply(15, data);
        // The boolean arrives as an int, and any nonzero value is true: 1 gives true and 0 gives
        // false.
        boolean ready = reply.readInt() != 0;
        reply.recycle();
        return ready;
    }

    @Override
    public final boolean isInitialized(ContextWrapper ctx) {
        Parcel data = obtainData();
        ParcelUtils.writeBinder(data, ctx);
        // Same wire shape as isRewardedAdReady, but sent under code 17.
        Parcel reply = transactForReply(17, data);
        boolean ready = reply.readInt() != 0;
        reply.recycle();
        return ready;
    }
}

/*
 * Exposes a NativeAdMapper through the NativeMapperStub binder interface. Text fields, flags and
 * extras are returned straight from the mapper. Images and the icon are copied into new
 * SimpleAdImage objects, and the cover is wrapped in a ValueWrapper. Most media and view methods
 * first check adData with requireNonNull. trackView unwraps its arguments and either attaches the
 * ad to a UnifiedNativeAdView or unregisters it through the view's registered holder.
 */
package app.ads.core;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.ads.NativeAdAdapter;
import app.ads.NativeAdViewHolder;
import app.mediation.NativeAdMapper;
import app.wrapper.ContextWrapper;
import app.wrapper.ValueWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class NativeAdWrapper extends NativeMapperStub {
    /**
     * Backs every getter. Methods that call requireNonNull throw NullPointerException if it is
     * null.
     */
    public final NativeAdMapper adData;

    public NativeAdWrapper(NativeAdMapper adData) {
        this.adData = adData;
    }

    @Override
    public final VideoController getVideoController() {
        // When the mapper has no u5db_2 controller, null is returned without calling through.
        com.google.android.gms.ads.u5db_2 controller = adData.videoController;
        if (controller != null) {
            return controller.ג();
        } else {
            return null;
        }
    }

    @Override
    public final String getHeadline() {
        return adData.headline;
    }

    @Override
    public final String getBody() {
        return adData.body;
    }

    @Override
    public final String getCallToAction() {
        return adData.callToAction;
    }

    @Override
    public final List getImages() {
        List<NativeAdAdapter.NativeAdImage> images = adData.images;
        // A new list is built on each call and stays empty when the mapper has no images. Each
        // image is copied with its drawable, uri, scale and both orientations, in that order.
        List<AdImage> wrappedImages = new ArrayList<>();

        if (images != null) {
            for (NativeAdAdapter.NativeAdImage image : images) {
                wrappedImages.add(new SimpleAdImage(image.getDrawable(), image.getUri(), image.getScale(),
                                              image.getPreferredImageOrientation(), image.getImageOrientation()));
            }
        }

        return wrappedImages;
    }

    @Override
    public final double getStarRating() {
        Double rating = adData.starRating;
        // -1 is the result when no rating is set: a null rating returns -1.0, while a rating of
        // 4.5 unboxes to 4.5.
        return rating != null ? rating : -1;
    }

    @Override
    public final ContextWrapper getCoverImage() {
        Object cover = adData.coverImage;
        // A non-null cover is wrapped so it can be passed as a ContextWrapper, and a missing cover
        // stays null.
        return cover != null ? new ValueWrapper<>(cover) : null;
    }

    @Override
    public final AdImage getIcon() {
        NativeAdAdapter.NativeAdImage icon = adData.icon;
        // Copied field by field, like each entry in getImages, and null when the mapper has no
        // icon.
        if (icon != null) {
            return new SimpleAdImage(icon.getDrawable(), icon.getUri(), icon.getScale(),
                    icon.getPreferredImageOrientation(), icon.getImageOrientation());
        } else {
            return null;
        }
    }

    @Override
    public final String getAdvertiser() {
        return adData.advertiser;
    }

    @Override
    public final String getStore() {
        return adData.store;
    }

    @Override
    public final String getPrice() {
        return adData.price;
    }

    @Override
    public final boolean getOverrideClickHandling() {
        return adData.overrideClickHandling;
    }

    @Override
    public final boolean getOverrideImpressionRecording() {
        return adData.overrideImpressionRecording;
    }

    @Override
    public final Bundle getExtras() {
        return adData.extras;
    }

    @Override
    public final void recordImpression() {
        Objects.requireNonNull(adData);
    }

    @Override
    public final MediaView getMediaView() {
        return null;
    }

    @Override
    public final float getCurrentTime() {
        Objects.requireNonNull(adData);
        return 0;
    }

    @Override
    public final float getDuration() {
        Objects.requireNonNull(adData);
        return 0;
    }

    @Override
    public final ContextWrapper getMediaContent() {
        Objects.requireNonNull(adData);
        return null;
    }

    @Override
    public final float getMediaContentAspectRatio() {
        Objects.requireNonNull(adData);
        return 0;
    }

    @Override
    public final ContextWrapper getAdChoicesContent() {
        Objects.requireNonNull(adData);
        return null;
    }

    @Override
    public final void untrackView(ContextWrapper view) {
        View unwrapped = (View) ValueWrapper.unwrap(view);
        Objects.requireNonNull(adData);
    }

    @Override
    public final void setClickConfirmingView(ContextWrapper view) {
        View unwrapped = (View) ValueWrapper.unwrap(view);
        Objects.requireNonNull(adData);
    }

    @Override
    public final void trackView(ContextWrapper container, ContextWrapper innerClicks,
                                ContextWrapper innerViews) {
        // These are unchecked casts: innerClicks and innerViews must wrap HashMap<String, View>
        // and container must wrap a View.
        HashMap<String, View> clickableViews = (HashMap<String, View>) ValueWrapper.unwrap(innerClicks);
        HashMap<String, View> assets = (HashMap<String, View>) ValueWrapper.unwrap(innerViews);
        View view = (View) ValueWrapper.unwrap(container);
        // trackView requires adData to be an AbstractAdViewAdapter.u5d3_2. Any other
        // NativeAdMapper type throws ClassCastException here.
        AbstractAdViewAdapter.u5d3_2 wrapper = (AbstractAdViewAdapter.u5d3_2) adData;
        Objects.requireNonNull(wrapper);

        // For a UnifiedNativeAdView the ad is attached and the method returns, skipping the holder
        // lookup.
        if (view instanceof UnifiedNativeAdView) {
            ((UnifiedNativeAdView) view).setNativeAd(wrapper.מ);
            return;
        }

        // Otherwise the holder registered for this exact view is looked up, and nothing happens if
        // none is registered.
        NativeAdViewHolder viewHolder = NativeAdViewHolder.viewHolders.get(view);
        if (viewHolder != null) {
            NativeAdImpl mappedAd = (NativeAdImpl) wrapper.מ;
            // A RemoteException from unregisterView is only logged as a warning, so
            // handleMissingContainer still runs.
            try {
                mappedAd.delegate.unregisterView();
            } catch (RemoteException e) {
                AdLog.warn("", e);
            }
            viewHolder.handleMissingContainer();
        }
    }
}

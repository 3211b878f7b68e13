/*
 * Static helpers that load an image URL into an ImageView through Glide, using the application
 * context from AppContext so requests are not bound to an activity's lifecycle. load decodes a
 * bitmap with optional rounded corners and reports its size. loadCircle and loadRounded decode a
 * drawable with a shared default placeholder and either an optional circle crop or fixed rounded
 * corners.
 */
package app.image;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norsaren.promote.R;

import java.util.Objects;

import app.context.AppContext;
import app.events.DensityUtils;

public final class ImageLoader {

    public interface SizeCallback {
        void onSizeReady(int width, int height);
    }

    /**
     * CheckResult is suppressed because the builder calls' return values are dropped; each call is
     * relied on to change the same builder in place.
     */
    @SuppressLint("CheckResult")
    public static void load(String imageUrl, ImageView imageView, int placeholder, int error, int cornerRadiusDp, SizeCallback sizeCallback) {
        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.RESOURCE;
        RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(AppContext.context).asBitmap();
        // skipMemoryCache(false) keeps the memory cache in use; placeholder and error take
        // drawable resource ids.
        bitmapRequestBuilder.load(imageUrl).skipMemoryCache(!true).placeholder(placeholder).error(error)
                .listener(new BitmapSizeTarget(sizeCallback));
        // A zero or negative radius leaves the corners square; a positive radius is converted from
        // dp to pixels first.
        if (cornerRadiusDp > 0) {
            int cornerRadiusPx = DensityUtils.dpToPx(AppContext.context, cornerRadiusDp);
            RoundedCorners roundedCorners = new RoundedCorners(cornerRadiusPx);
            bitmapRequestBuilder.apply(RequestOptions.bitmapTransform(roundedCorners));
        }
        // RESOURCE stores the decoded, transformed result on disk rather than the original
        // download.
        bitmapRequestBuilder.diskCacheStrategy(diskCacheStrategy);
        bitmapRequestBuilder.into(imageView);
    }

    @SuppressLint("CheckResult")
    public static void loadCircle(String imageUrl, ImageView imageView, boolean addPadding) {
        RequestManager requestManager = Glide.with(AppContext.context);
        Objects.requireNonNull(requestManager);
        RequestBuilder<Drawable> drawableRequestBuilder = requestManager.as(Drawable.class);
        drawableRequestBuilder.load(imageUrl).skipMemoryCache(!true).placeholder(R.drawable.earn_daily_ic_def).error(R.drawable.earn_daily_ic_def);
        // The circle crop is applied only when addPadding is true; otherwise the image keeps its
        // shape.
        if (addPadding) {
            drawableRequestBuilder.apply(RequestOptions.bitmapTransform(new CircleCrop()));
        }
        drawableRequestBuilder.into(imageView);
    }

    public static void loadRounded(String imageUrl, ImageView imageView) {
        RequestManager requestManager = Glide.with(AppContext.context);
        Objects.requireNonNull(requestManager);
        RequestBuilder<Drawable> drawableRequestBuilder = requestManager.as(Drawable.class);
        drawableRequestBuilder.load(imageUrl).skipMemoryCache(!true).placeholder(R.drawable.earn_daily_ic_def).error(R.drawable.earn_daily_ic_def);
        // The corner radius is fixed at 8 dp here; callers cannot change it.
        int cornerRadiusPx = DensityUtils.dpToPx(AppContext.context, 8);
        RoundedCorners roundedCorners = new RoundedCorners(cornerRadiusPx);
        drawableRequestBuilder.apply(RequestOptions.bitmapTransform(roundedCorners));
        drawableRequestBuilder.into(imageView);
    }
}

/*
 * Glide listener that hands the width and height of a loaded bitmap to an ImageLoader.SizeCallback
 * without changing how the image is displayed.
 */
package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class BitmapSizeTarget implements RequestListener<Bitmap> {
    public final ImageLoader.SizeCallback callback;

    public BitmapSizeTarget(ImageLoader.SizeCallback callback) {
        this.callback = callback;
    }

    /**
     * Returning false lets Glide handle the failure itself and show the request's error drawable;
     * the callback is not told about failures.
     */
    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }

    // Reports the loaded bitmap's size; returning false lets Glide still set the image.
    @Override
    public final boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // A null callback is allowed and only skips the report.
        if (this.callback != null) {
            this.callback.onSizeReady(bitmap.getWidth(), bitmap.getHeight());
        }
        return false;
    }
}

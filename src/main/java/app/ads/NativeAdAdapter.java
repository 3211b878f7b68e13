/*
 * Abstract native ad exposing its ad data, with a nested image type giving drawable, URI and
 * scale.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAdAdapter {
    public abstract static class NativeAdImage {
        public abstract Drawable getDrawable();

        /**
         * Both orientation getters return -1 unless a subclass overrides them.
         */
        public int getPreferredImageOrientation() {
            return -1;
        }

        public abstract Uri getUri();

        public abstract double getScale();

        public int getImageOrientation() {
            return -1;
        }
    }

    public abstract Object getAdData();

    public abstract static class Marker {}
}

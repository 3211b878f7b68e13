/*
 * Immutable native-ad options copied once from a mutable Builder, so later changes to the builder
 * do not reach an options object already made.
 */
package app.ads;

import com.google.android.gms.ads.u5dc_2;

public final class NativeAdOptions {
    public final int adChoicesPlacement;
    public final int preferredImageOrientation;
    public final boolean customControlsRequested;
    public final boolean returnUrlsForImageAssets;
    public final u5dc_2 videoOptions;

    public NativeAdOptions(final Builder builder) {
        this.returnUrlsForImageAssets = builder.returnUrlsForImageAssets;
        this.preferredImageOrientation = builder.preferredImageOrientation;
        this.customControlsRequested = builder.customControlsRequested;
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.videoOptions = builder.videoOptions;
    }

    public static final class Builder {
        public u5dc_2 videoOptions;
        public boolean returnUrlsForImageAssets = false;
        public int preferredImageOrientation = -1;
        public boolean customControlsRequested = false;
        /**
         * Builder defaults: image asset URLs off, preferred orientation -1, custom controls off,
         * AdChoices placement 1 and no video options.
         */
        public int adChoicesPlacement = 1;
    }
}

/*
 * Restarts a banner's auto-play when the system UI visibility flags return to 0 and stops it for
 * any other value.
 */
package app.ui;

import android.view.View;

import com.brirotix.offer.common.widget.banner.AutoPlayController;

public final class SystemUiVisibilityAdapter implements View.OnSystemUiVisibilityChangeListener {

    public final AutoPlayController slider;

    public SystemUiVisibilityAdapter(final AutoPlayController slider) {
        this.slider = slider;
    }

    @Override
    public final void onSystemUiVisibilityChange(final int visibility) {
        final AutoPlayController v = this.slider;
        // 0 means no visibility flags are set; any flag, such as fullscreen or hidden navigation,
        // stops auto-play.
        if (visibility == 0) {
            v.startAutoPlay();
        } else {
            v.stopAutoPlay();
        }
    }
}

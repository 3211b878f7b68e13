/*
 * Sets the banner's height from the loaded image's size and the banner's laid-out width.
 */
package bridge;

import android.view.ViewGroup;
import android.widget.ImageView;

import app.image.ImageLoader;
import app.invite2.InvitationFragment;

/**
 * Gives the invitation banner the height that keeps the loaded image's aspect ratio.
 */
public final class ViewBridge implements ImageLoader.SizeCallback {

    public final InvitationFragment fragment;

    public ViewBridge(InvitationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSizeReady(int width, int height) {
        // A zero width would divide by zero below.
        if (fragment.binding == null || width <= 0) {
            return;
        }
        ImageView banner = fragment.binding.badgeView;
        int viewWidth = banner.getWidth();
        // The banner has not been laid out yet, so it has no width to scale from.
        if (viewWidth <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // For example, a 1080-pixel-wide banner showing a 600×300 image gets a height of
        // 1080*300/600 = 540.
        params.height = viewWidth * height / width;
        banner.setLayoutParams(params);
    }
}

/*
 * Pauses a banner's auto-play while a finger is down on the watched view and resumes it when the
 * gesture ends or is cancelled.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.brirotix.offer.common.widget.banner.AutoPlayController;

public final class BannerTouchListener implements View.OnTouchListener {

    public final AutoPlayController banner;

    public BannerTouchListener(final AutoPlayController banner) {
        this.banner = banner;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        final AutoPlayController BANNER = this.banner;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                BANNER.stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL also restarts auto-play, so a parent that intercepts the gesture does not
            // leave the banner stopped.
            case MotionEvent.ACTION_CANCEL:
                BANNER.startAutoPlay();
                break;
            default:
                break;
        }
//        不消费触摸事件
        return false;
    }
}

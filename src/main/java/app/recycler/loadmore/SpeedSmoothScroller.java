/*
 * Smooth scroller for a ScrollSpeedLinearLayoutManger. The scroll direction toward a target comes
 * from that manager, and the per-pixel speed stays the LinearSmoothScroller default.
 */
package app.recycler.loadmore;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.brirotix.offer.common.widget.recyclerview.ScrollSpeedLinearLayoutManger;

public final class SpeedSmoothScroller extends LinearSmoothScroller {
    public final ScrollSpeedLinearLayoutManger manager;

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        return this.manager.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {

        // Returns the base speed unmodified.
        return super.calculateSpeedPerPixel(displayMetrics);
    }

    public SpeedSmoothScroller(ScrollSpeedLinearLayoutManger manager, Context context) {
        super(context);
        this.manager = manager;
    }
}

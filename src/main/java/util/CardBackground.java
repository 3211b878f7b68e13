/*
 * Fills boundsF with one rounded rectangle in an anti-aliased paint. boundsF is only recomputed in
 * updateInternal, which onBoundsChange calls, so changes to radius, shadowSize or the flags show
 * only after the next bounds change or updateInternal call.
 */
package util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The card's background that CompatUtils's card code resizes: a rounded rectangle, inset by the
 * shadow padding when the card uses compat padding.
 */
public final class CardBackground extends Drawable {
    public float radius;
    public float shadowSize;
    public boolean compatPadding;
    public boolean preventCornerOverlap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF boundsF = new RectF();

    /**
     * A null argument falls back to the drawable's current bounds.
     */
    public void updateInternal(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsF.set(bounds);
        if (compatPadding) {
            // Paddings are rounded up before insetting, e.g. shadowSize 4 and radius 8 with corner
            // overlap prevented: horizontal 4 + 0.29 * 8 ≈ 6.34 becomes 7, and vertical 6 + 2.34 ≈
            // 8.34 becomes 9.
            boundsF.inset((float) Math.ceil(CardMath.calculateHorizontalPadding(shadowSize, radius, preventCornerOverlap)),
                    (float) Math.ceil(CardMath.calculateVerticalPadding(shadowSize, radius, preventCornerOverlap)));
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateInternal(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

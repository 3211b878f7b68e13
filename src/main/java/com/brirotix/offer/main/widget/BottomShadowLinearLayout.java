/*
 * Draws a filled rectangle with a paint shadow behind the LinearLayout's children, and makes the
 * layout taller so the shadow below it has room. The constructor reads the shadow radius, color
 * and offsets from XML. The first onLayout records the laid-out size in viewWidth and viewHeight,
 * then posts a new layout pass. onMeasure then reports the recorded height plus shadowRadius, and
 * onDraw fills only the recorded rectangle, which leaves the extra strip for the shadow.
 */
package com.brirotix.offer.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.brirotix.offer.R;

import app.events.DensityUtils;

public class BottomShadowLinearLayout extends LinearLayout {
    /**
     * Size captured at the first layout; -1 means not yet captured, and onLayout uses that value
     * to decide whether to capture. Nothing here updates these afterwards, so a later size change
     * keeps the old rectangle.
     */
    public int viewWidth = -1;
    public int viewHeight = -1;
    public int shadowRadius = 10;
    /**
     * Fill color of the drawn rectangle; -1 read as an ARGB int is opaque white.
     */
    public int backgroundColor = -1;

    public int shadowColor;
    public int shadowDx = 0;
    public int shadowDy = 0;

    public BottomShadowLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomShadowLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowRadius = DensityUtils.dpToPx(context, 4.0F);
        // 获取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.earn_daily_BottomShadowLinearLayout);
        // Styleable indexes 0 to 3 are read as radius, color, x offset and y offset, and each
        // dimension is truncated to whole pixels.
        shadowRadius = (int) ta.getDimension(0, shadowRadius);
        shadowColor = ta.getColor(1, Color.parseColor("#1F000000"));
        shadowDx = (int) ta.getDimension(2, 0);
        shadowDy = (int) ta.getDimension(3, 0);
        ta.recycle();
        // 使用软件层以绘制阴影
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // A view group skips onDraw unless this is cleared, and onDraw paints the background.
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(backgroundColor);
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        RectF rectF = new RectF(0, 0, viewWidth, viewHeight);
        // Zero corner radii make this a plain rectangle. Before the first layout the rect is
        // (0,0,-1,-1), so nothing visible is filled.
        canvas.drawRoundRect(rectF, 0, 0, paint);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs only once, because after capture neither field is -1. The posted requestLayout
        // forces a second measure, now with viewHeight > 0, and that measure adds the shadow
        // strip.
        if (viewHeight == -1 || viewWidth == -1) {
            viewWidth = r - l;
            viewHeight = b - t;
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Until a height has been captured, the superclass measurement stands.
        if (viewHeight > 0) {
            //处理wrap_content的情况
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize;

            // An UNSPECIFIED width falls back to 10 px, while AT_MOST and EXACTLY both take the
            // spec size as is.
            if (widthMode != MeasureSpec.AT_MOST && widthMode != MeasureSpec.EXACTLY) {
                widthSize = 10;
            }
            // The height spec is ignored. Example: a captured height of 100 px with shadowRadius
            // 12 px gives 112 px, and onDraw still fills only the top 100 px.
            heightSize = viewHeight + shadowRadius;
            setMeasuredDimension(widthSize, heightSize);
        }
    }
}

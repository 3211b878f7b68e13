/*
 * Draws a rounded, shadowed card behind a RelativeLayout's children. The constructor turns XML
 * attributes into shadow, corner, colour and inset values and applies the insets as padding, so
 * children sit inside the card and the shadow spreads into the padded border. onDraw paints the
 * card once in white with a shadow layer and again without a shadow in a gradient or the solid
 * colour. The first onLayout records the size in width and height and posts a new layout pass.
 * onMeasure then replaces an exact height with the recorded height plus the top and bottom insets.
 */
package com.brirotix.offer.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.brirotix.offer.R;

import layout.RequestLayoutRunnable;

import app.events.DensityUtils;

public class ShadowRelativeLayout extends RelativeLayout {

    public static final int ZERO = 0;

    /**
     * -1 marks "not laid out yet"; onLayout fills both on the first pass only.
     */
    public int width = -1;
    public int height = -1;

    public int cornerRadius = ZERO;
    public int solidColor = Color.WHITE;

    public int shadowRadius = 10;

    public int paddingLeft = ZERO;
    public int paddingRight = ZERO;
    public int paddingBottom = ZERO;
    public int paddingTop = ZERO;

    public int shadowColor = Color.parseColor("#1F000000");

    /**
     * Color.WHITE is -1 as an int, so leaving either colour at this default makes onDraw fall back
     * to solidColor.
     */
    public int gradientStartColor = Color.WHITE;
    public int gradientEndColor = Color.WHITE;

    public int shadowDx = ZERO;
    public int shadowDy = ZERO;

    public ShadowRelativeLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, ZERO);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        // Pixel values from DensityUtils.dpToPx that remain in force when there is no attribute
        // set or an attribute is missing.
        shadowRadius = DensityUtils.dpToPx(context, 4.0F);
        cornerRadius = DensityUtils.dpToPx(context, 0.0F);

        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.earn_daily_ShadowRelativeLayout);

            shadowRadius = (int) obtainStyledAttributes.getDimension(R.styleable.earn_daily_ShadowRelativeLayout_earn_daily_shadowRlWidth, (float) shadowRadius);

            shadowColor = obtainStyledAttributes.getColor(R.styleable.earn_daily_ShadowRelativeLayout_earn_daily_shadowColorRl, Color.parseColor("#1F000000"));

            // Each side falls back to this shared padding: padding 6 with only a top value of 0
            // gives top 0 and 6 elsewhere. The float pixel values are truncated by the casts.
            int padding = (int) obtainStyledAttributes.getDimension(R.styleable.earn_daily_ShadowRelativeLayout_earn_daily_shadowRlPadding, (float) ZERO);

            paddingLeft = (int) obtainStyledAttributes.getDimension(R.styleable.earn_daily_ShadowRelativeLayout_earn_daily_shadowRlPaddingLeft, padding);

            paddingRight = (int) obtainStyledAttributes.getDimension(R.styleable.earn_daily_ShadowRelativeLayout_earn_daily_shadowRlPaddingRight, padding);
            paddingTop = (int) obtainStyledAttributes.getDimension(R.styleable.earn_daily_ShadowRelativeLayout_earn_daily_shadowRlPaddingTop, padding);
            paddingBottom = (int) obtainStyledAttributes.getDimension(R.styleable.earn_daily_ShadowRelativeLayout_earn_daily_shadowRlPaddingBottom, padding);

            cornerRadius = (int) obtainStyledAttributes.getDimension(R.styleable.earn_daily_ShadowRelativeLayout_earn_daily_shadowRlRadius, (float) cornerRadius);

            solidColor = obtainStyledAttributes.getColor(R.styleable.earn_daily_ShadowRelativeLayout_earn_daily_shadowRlBgColor, solidColor);

            gradientStartColor = obtainStyledAttributes.getColor(R.styleable.earn_daily_ShadowRelativeLayout_earn_daily_shadowRlBgStartColor, gradientStartColor);
            gradientEndColor = obtainStyledAttributes.getColor(R.styleable.earn_daily_ShadowRelativeLayout_earn_daily_shadowRlBgEndColor, gradientEndColor);

            shadowDx = (int) obtainStyledAttributes.getDimension(R.styleable.earn_daily_ShadowRelativeLayout_earn_daily_shadowRlDx, 0);
            shadowDy = (int) obtainStyledAttributes.getDimension(R.styleable.earn_daily_ShadowRelativeLayout_earn_daily_shadowRlDy, 0);
            // Attributes cannot be read after this recycle, so new reads belong above it.
            obtainStyledAttributes.recycle();
        }

        // Software drawing lets the Paint shadow layer in onDraw appear around the rounded
        // rectangle.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Children are inset by exactly the margin onDraw keeps clear around the card.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();

        // For a 300 by 120 view with 12 on each side, the card spans 12,12 to 288,108.
        RectF rectF = new RectF(
                paddingLeft,
                paddingTop,
                getWidth() - paddingRight,
                getHeight() - paddingBottom
        );

        paint.setColor(Color.WHITE);
        // The white pass exists to cast the shadow, and the fill drawn afterwards covers it.
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);

        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        // A colour still at Color.WHITE (-1) selects the solid fill. The gradient runs from the
        // card's top-left to its bottom-right.
        if (gradientStartColor != -1 && gradientEndColor != -1) {
            paint.setShader(new LinearGradient(
                    paddingLeft,
                    paddingTop,
                    getWidth() - paddingRight,
                    getHeight() - paddingBottom,
                    gradientStartColor,
                    gradientEndColor,
                    Shader.TileMode.CLAMP));
        } else {
            paint.setColor(solidColor);
        }
        // Clearing the shadow stops the fill pass from darkening the shadow a second time.
        paint.clearShadowLayer();

        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Remember the first laid-out size and lay out again so onMeasure can use it.
        if (height == -1 || width == -1) {
            width = (r - l);
            height = (b - t);
            // Posting queues the RequestLayoutRunnable on the UI thread, so it runs after this
            // layout pass returns.
            post(new RequestLayoutRunnable(this, 1));
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY. A recorded height of 0 fails the check, so super's
        // measurement is kept in that case.
        if (height > 0 && MeasureSpec.getMode(heightMeasureSpec) == 1073741824) {
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            int size = MeasureSpec.getSize(widthMeasureSpec);
            // Unspecified widths fall back to 10 px.
            int measuredWidth = 10;
            // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so exact and at-most widths both use the
            // parent's size.
            if (mode == 1073741824 || mode == Integer.MIN_VALUE) {
                measuredWidth = size;
            }

            // A recorded height of 80 with insets of 10 top and bottom gives a measured height of
            // 100. The children keep the measurement super.onMeasure gave them.
            setMeasuredDimension(measuredWidth, height + paddingBottom + paddingTop);
        }
    }
}

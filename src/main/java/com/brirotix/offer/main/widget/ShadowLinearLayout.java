/*
 * Draws a rounded card with a drop shadow behind a LinearLayout's children. The constructor reads
 * the shadow, inset, corner and colour settings from XML attributes. It applies the four insets as
 * the view's padding, so children sit inside the card while the shadow spreads into the padded
 * strip. onDraw paints the card twice: first in white with the shadow layer, then without a shadow
 * in either a gradient or the solid colour. onLayout and onMeasure share the width and height
 * fields: the first layout records the size and schedules one more pass, after which an
 * exact-height measure uses that recorded height plus the vertical insets.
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
import android.widget.LinearLayout;

import com.brirotix.offer.R;

import app.events.DensityUtils;

public class ShadowLinearLayout extends LinearLayout {

    /**
     * Both stay -1 until the first onLayout records the laid-out size, and onLayout checks for -1
     * so this happens only once.
     */
    public int width = -1;
    public int height = -1;

    public int cornerRadius = 0;
    public int solidColor = Color.WHITE;

    public int shadowRadius = 10;

    public int paddingLeft = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;
    public int paddingTop = 0;

    public int shadowColor = Color.parseColor("#1F000000");

    /**
     * Both default to Color.WHITE, whose int value is -1, so onDraw uses solidColor unless both
     * gradient colours are set to something other than opaque white.
     */
    public int gradientStartColor = Color.WHITE;
    public int gradientEndColor = Color.WHITE;

    public int shadowDx = 0;
    public int shadowDy = 0;

    public ShadowLinearLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ShadowLinearLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        // Pixel fallbacks from DensityUtils.dpToPx, kept when no attribute set is given or an
        // attribute is absent.
        shadowRadius = DensityUtils.dpToPx(context, 4.0F);
        cornerRadius = DensityUtils.dpToPx(context, 0.0F);

        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.earn_daily_ShadowLinearLayout);

            shadowRadius = (int) obtainStyledAttributes.getDimension(R.styleable.earn_daily_ShadowLinearLayout_earn_daily_shadowLlWidth, (float) shadowRadius);

            shadowColor = obtainStyledAttributes.getColor(R.styleable.earn_daily_ShadowLinearLayout_earn_daily_shadowColorLl, Color.parseColor("#1F000000"));

            // The single padding attribute is the fallback for each side: padding 8 with only a
            // left value of 2 gives left 2 and 8 on the other three sides. getDimension returns
            // pixels as a float, and the casts drop the fraction.
            int padding = (int) obtainStyledAttributes.getDimension(R.styleable.earn_daily_ShadowLinearLayout_earn_daily_shadowLlPadding, 0.0F);

            paddingLeft = (int) obtainStyledAttributes.getDimension(R.styleable.earn_daily_ShadowLinearLayout_earn_daily_shadowLlPaddingLeft, padding);

            paddingRight = (int) obtainStyledAttributes.getDimension(R.styleable.earn_daily_ShadowLinearLayout_earn_daily_shadowLlPaddingRight, padding);
            paddingTop = (int) obtainStyledAttributes.getDimension(R.styleable.earn_daily_ShadowLinearLayout_earn_daily_shadowLlPaddingTop, padding);
            paddingBottom = (int) obtainStyledAttributes.getDimension(R.styleable.earn_daily_ShadowLinearLayout_earn_daily_shadowLlPaddingBottom, padding);

            cornerRadius = (int) obtainStyledAttributes.getDimension(R.styleable.earn_daily_ShadowLinearLayout_earn_daily_shadowLlRadius, (float) cornerRadius);

            solidColor = obtainStyledAttributes.getColor(R.styleable.earn_daily_ShadowLinearLayout_earn_daily_shadowLlBgColor, solidColor);

            gradientStartColor = obtainStyledAttributes.getColor(R.styleable.earn_daily_ShadowLinearLayout_earn_daily_shadowLlBgStartColor, gradientStartColor);
            gradientEndColor = obtainStyledAttributes.getColor(R.styleable.earn_daily_ShadowLinearLayout_earn_daily_shadowLlBgEndColor, gradientEndColor);

            shadowDx = (int) obtainStyledAttributes.getDimension(R.styleable.earn_daily_ShadowLinearLayout_earn_daily_shadowLlDx, 0);
            shadowDy = (int) obtainStyledAttributes.getDimension(R.styleable.earn_daily_ShadowLinearLayout_earn_daily_shadowLlDy, 0);
            // The TypedArray is released here, so any new attribute read has to go above this
            // line.
            obtainStyledAttributes.recycle();
        }

        // Draws this view in software so that the Paint shadow layer set in onDraw is rendered
        // around the rounded rectangle.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Insets the children by the same amounts that onDraw leaves around the card.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();

        // The card fills the view minus the insets: for a 200 by 100 view with 10 on every side it
        // spans 10,10 to 190,90.
        RectF rectF = new RectF(
                paddingLeft,
                paddingTop,
                getWidth() - paddingRight,
                getHeight() - paddingBottom
        );

        paint.setColor(Color.WHITE);
        // This opaque white pass gives the shadow layer a shape to cast from, and the second pass
        // paints over it.
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);

        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        // Color.WHITE equals -1, so a colour left at its white default selects the solid fill. The
        // gradient runs diagonally from the card's top-left corner to its bottom-right corner.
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
        // Without this, the fill pass would cast a second shadow on top of the first.
        paint.clearShadowLayer();

        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Remember the first laid-out size and lay out again so onMeasure can use it.
        if (height == -1 || width == -1) {
            width = (right - left);
            height = (bottom - top);
            // Posting defers the new layout request until the current pass has returned, rather
            // than requesting layout from inside onLayout.
            post(new Runnable() {
                @Override
                public void run() {
                    ShadowLinearLayout.this.requestLayout();
                }
            });
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY, and the size is overridden only then and only after a
        // positive height was recorded. If the first layout had height 0, height stays 0, is never
        // recorded again, and super's measurement stands.
        if (height > 0 && MeasureSpec.getMode(heightMeasureSpec) == 1073741824) {
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            int size = MeasureSpec.getSize(widthMeasureSpec);
            // Unspecified widths fall back to 10 px.
            int measuredWidth = 10;
            // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so both exact and at-most widths take the
            // size given by the parent.
            if (mode == 1073741824 || mode == Integer.MIN_VALUE) {
                measuredWidth = size;
            }

            // A first layout 100 high with top and bottom insets of 8 measures 116 high. The
            // children were already measured by super.onMeasure against the original spec.
            setMeasuredDimension(measuredWidth, height + paddingBottom + paddingTop);
        }
    }
}

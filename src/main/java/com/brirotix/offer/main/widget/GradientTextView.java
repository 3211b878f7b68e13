/*
 * Text view that paints its glyphs with a diagonal linear gradient between two colors read from
 * XML; either end that is left unset falls back to a default color.
 */
package com.brirotix.offer.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.brirotix.offer.R;

public class GradientTextView extends AppCompatTextView {

    public int startColor;
    public int endColor;
    public int defaultColor;

    public GradientTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.earn_daily_GradientTextView);
        if (null != typedArray) {
            // Index 2 is the start color and index 1 the end color, with -1 marking unset. An
            // explicit opaque white is also -1, so it counts as unset.
            startColor = typedArray.getColor(2, -1);
            endColor = typedArray.getColor(1, -1);
            defaultColor = typedArray.getColor(0, Color.parseColor("#000000"));
            typedArray.recycle();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The substitution is written back into the fields, so after the first draw a later
        // setDefaultColor no longer changes these ends.
        if (startColor == -1) startColor = defaultColor;
        if (endColor == -1) endColor = defaultColor;
        // The gradient runs from the top-left to the bottom-right corner and is rebuilt on every
        // draw, so it follows the current size; CLAMP extends the end colors beyond that line.
        getPaint().setShader(new LinearGradient(0, 0, getWidth(), getHeight(), startColor, endColor,
                Shader.TileMode.CLAMP));
        super.onDraw(canvas);
    }

    /**
     * None of these setters invalidate the view, so new colors appear on the next draw.
     */
    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }
}

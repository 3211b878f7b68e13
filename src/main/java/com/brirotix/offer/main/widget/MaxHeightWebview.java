/*
 * WebView whose measured height is capped at maxHeight pixels after normal measuring, keeping the
 * measured width.
 */
package com.brirotix.offer.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MaxHeightWebview extends WebView {

    /**
     * 300 px by default; any negative value turns the cap off.
     */
    public int maxHeight = 300;

    public MaxHeightWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightWebview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxHeight(int pixels) {
        maxHeight = pixels;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: content measuring 800 px is cut to 300. setMaxHeight does not request a layout,
        // so a new cap applies from the next measure.
        if (maxHeight > -1 && getMeasuredHeight() > maxHeight) {
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
        }
    }
}

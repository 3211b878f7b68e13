/*
 * A LinearLayout subclass that adds no behaviour; both constructors pass their arguments straight
 * to LinearLayout.
 */
package com.brirotix.offer.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TagIconLayout extends LinearLayout {

    public TagIconLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagIconLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

/*
 * An image view that makes itself visible as soon as inflation from XML finishes, whatever
 * visibility the layout attributes gave it.
 */
package com.brirotix.offer.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LoadingView extends AppCompatImageView {

  public LoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    setVisibility(VISIBLE);
  }
}

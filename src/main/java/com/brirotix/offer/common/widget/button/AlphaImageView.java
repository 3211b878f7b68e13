/*
 * An image view that drops to 60% opacity while pressed and returns to full opacity otherwise.
 * Drawable-state changes include pressed-state changes, so the alpha follows each press and
 * release.
 */
package com.brirotix.offer.common.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AlphaImageView extends ImageView {

  public AlphaImageView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public AlphaImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
  }

  @Override
  public final void drawableStateChanged() {
    super.drawableStateChanged();
    setAlpha(isPressed() ? 0.6f : 1.0f);
  }
}

package util;

import android.graphics.drawable.Drawable;

/**
 * The card view as CompatUtils's card code sees it: its background, its padding flags, and where
 * its shadow padding goes.
 */
public interface CardDelegate {

    Drawable getCardBackground();

    boolean getUseCompatPadding();

    boolean getPreventCornerOverlap();

    void setShadowPadding(int left, int top, int right, int bottom);
}

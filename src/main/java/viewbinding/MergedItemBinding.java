package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of a row with an icon and a name (earn_daily_item_offer_nav). kind tells which row
 * layout it was made for.
 */
public final class MergedItemBinding {

    public final LinearLayout rootView;
    public final ImageView iconImage;
    public final TextView nameText;
    public final int kind;

    public MergedItemBinding(LinearLayout rootView, ImageView iconImage, TextView nameText, int kind) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.kind = kind;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

package androidx.appcompat.widget;

import android.widget.ImageView;
import android.widget.LinearLayout;

/** The app's view binding of earn_daily_item_other_activities. */
public final class OtherActivityItemBinding {

    /** The root row. */
    public final LinearLayout rootView;

    /** The banner image (earn_daily_iv_banner). */
    public final ImageView ivBanner;

    public OtherActivityItemBinding(LinearLayout root, ImageView banner) {
        this.rootView = root;
        this.ivBanner = banner;
    }
}

package androidx.appcompat.widget;

import android.widget.ImageView;
import android.widget.LinearLayout;

/** The app's view binding of earn_daily_item_other_activities, under the name its code calls. */
public final class u5d8_2 {

    /** The root row. */
    public final LinearLayout א;

    /** The banner image (earn_daily_iv_banner). */
    public final ImageView ב;

    public u5d8_2(LinearLayout root, ImageView banner) {
        this.א = root;
        this.ב = banner;
    }
}

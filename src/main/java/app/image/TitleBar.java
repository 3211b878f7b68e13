/*
 * Finds the title bar views in an activity's layout by id and wires the back icon to close the
 * activity, ignoring rapid repeat taps.
 */
package app.image;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsaren.promote.R;
import com.brirotix.offer.common.widget.button.AlphaButton;

public final class TitleBar {
    public final ViewGroup titleLayout;
    public final View divider;
    public final ImageView backIcon;
    public final TextView titleView;
    public final FrameLayout rightLayout;

    /**
     * findViewById finds views only after the activity's content view is set, so construct this
     * after setContentView; otherwise the fields are null.
     */
    public TitleBar(Activity activity) {
        this.titleLayout = activity.findViewById(R.id.earn_daily_base_title_bar_root);
        this.divider = activity.findViewById(R.id.earn_daily_base_title_bar_divider);
        this.backIcon = activity.findViewById(R.id.earn_daily_base_title_bar_back);
        this.titleView = activity.findViewById(R.id.earn_daily_base_title_bar_title);
        this.rightLayout = activity.findViewById(R.id.earn_daily_base_title_bar_right_layout);
        AlphaButton alphaButton = activity.findViewById(R.id.earn_daily_base_title_bar_right_btn_txt);
        ImageView imageView = activity.findViewById(R.id.earn_daily_base_title_bar_right_btn_img);
        // A layout without the back icon is tolerated; type 0 makes the listener finish the
        // activity.
        if (this.backIcon != null) {
            this.backIcon.setOnClickListener(new ToolbarClickListener(activity, 0));
        }
    }
}

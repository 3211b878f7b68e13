package app.ads.core;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of earn_daily_view_header_gain: the withdraw arrive tips and the rules link.
 */
public final class HeaderBinding {

    public final LinearLayout rootView;

    public final TextView withdrawText;

    public final TextView withdrawRulesText;

    public HeaderBinding(LinearLayout rootView, TextView withdrawText, TextView withdrawRulesText) {
        this.rootView = rootView;
        this.withdrawText = withdrawText;
        this.withdrawRulesText = withdrawRulesText;
    }
}

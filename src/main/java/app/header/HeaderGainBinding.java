package app.header;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of earn_daily_view_header_gain_record: the withdraw records header text.
 */
public final class HeaderGainBinding {

    public final LinearLayout rootView;

    public final TextView tipText;

    public HeaderGainBinding(LinearLayout rootView, TextView tipText) {
        this.rootView = rootView;
        this.tipText = tipText;
    }
}

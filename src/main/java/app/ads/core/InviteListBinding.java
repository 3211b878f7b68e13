/*
 * Holds the views of the invitation list screen that callers use later: the root layout and the
 * nested title bar binding.
 */
package app.ads.core;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.CommonTitleBinding;

/**
 * View binding of earn_daily_activity_invitation_list.
 */
public final class InviteListBinding {

    public final LinearLayout rootView;

    public final CommonTitleBinding titleBar;

    /**
     * Only two of the four arguments are kept; the refresh layout and the list are not stored.
     */
    public InviteListBinding(LinearLayout rootView, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView,
            CommonTitleBinding titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }
}

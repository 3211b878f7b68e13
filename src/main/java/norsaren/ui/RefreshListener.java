package norsaren.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Attached to the swipe layout in NorsaRenFragment; each pull runs the host's refreshAll.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NorsaRenFragment host;

    public RefreshListener(NorsaRenFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onRefresh() {
        NorsaRenFragment fragment = this.host;
        int defaultValue = NorsaRenFragment.DEFAULT_VALUE;
        fragment.refreshAll();
    }
}

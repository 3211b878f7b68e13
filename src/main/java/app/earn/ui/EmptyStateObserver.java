/*
 * Shows the recommend fragment's root layout when a delivered page result has items. A null or
 * empty result hides it only when the adapter holds no items.
 */
package app.earn.ui;

import android.view.View;

import app.mvp.MainThreadDispatcher;
import app.net.api.PageResult;

public final class EmptyStateObserver extends MainThreadDispatcher.VersionedListener {

    public final RecommendOfferFragment fragment;

    public EmptyStateObserver(RecommendOfferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValue(Object newValue) {
        PageResult value = (PageResult) newValue;
        if (value != null && value.getItems() != null && value.getItems().size() != 0) {
            fragment.binding.rootLayout.setVisibility(View.VISIBLE);
        } else if (fragment.dataSource.getItemCount() <= 0) {
            fragment.binding.rootLayout.setVisibility(View.GONE);
        }
    }
}

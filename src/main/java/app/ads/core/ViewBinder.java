/*
 * Inflates the person center list layout and pairs its root refresh layout with the list inside
 * it. bind builds one from a fresh inflation and fails fast when the list is missing.
 */
package app.ads.core;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norsaren.promote.R;

/**
 * Views of earn_daily_fragment_offer_list_person_center, the page of the two task lists of the
 * person center: a refresh layout holding the list.
 */
public final class ViewBinder {
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public ViewBinder(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public static ViewBinder bind(LayoutInflater inflater) {
        // Inflated with no parent, so the caller has to attach the root itself.
        View root = inflater.inflate(R.layout.earn_daily_fragment_offer_list_person_center, null, false);
        int id = R.id.earn_daily_base_view_recycler_view;
        // Searches inside each child of root, not root itself, so the list must sit below the
        // refresh layout.
        RecyclerView recyclerView = (RecyclerView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, id);
        if (recyclerView != null) {
            // A layout whose root is not a SwipeRefreshLayout throws ClassCastException here.
            return new ViewBinder((SwipeRefreshLayout) root, recyclerView);
        }
        // The message gives the resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}

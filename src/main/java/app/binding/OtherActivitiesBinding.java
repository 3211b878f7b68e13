/*
 * Keeps the other activities page's root layout and its list together, so callers reach the list
 * without a lookup.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the list of earn_daily_fragment_other_activites.
 */
public final class OtherActivitiesBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public OtherActivitiesBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}

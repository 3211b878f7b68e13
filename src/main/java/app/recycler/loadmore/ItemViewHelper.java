package app.recycler.loadmore;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Makes the header, footer and state rows of LoadMoreAdapter span the whole width of a staggered
 * grid (grids get it from the span size lookup).
 */
public final class ItemViewHelper {

    public static void setup(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        StaggeredGridLayoutManager.LayoutParams fullSpan = params == null
                ? new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new StaggeredGridLayoutManager.LayoutParams(params);
        fullSpan.setFullSpan(true);
        view.setLayoutParams(fullSpan);
    }
}

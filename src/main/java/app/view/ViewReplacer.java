/*
 * Swaps views in one slot of a parent. The first replaceView call records the original view's
 * parent, child index and layout params. Each call then puts the given view at that index with
 * those params.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * 视图替换器
 */
public final class ViewReplacer implements ViewSwapTarget {

    public View currentView;
    public View originalView;
    public int index;
    public ViewGroup parent;
    public ViewGroup.LayoutParams layoutParams;

    public ViewReplacer(View view) {
        originalView = view;
    }

    public final void replaceView(View view) {
        // Only the first call looks up the slot, and later calls reuse the stored parent, index
        // and params.
        if (parent == null) {
            layoutParams = originalView.getLayoutParams();
            if (originalView.getParent() != null) {
                parent = (ViewGroup)originalView.getParent();
            } else {
                // A detached original falls back to the content frame of its root view.
                parent = (ViewGroup)originalView.getRootView().findViewById(android.R.id.content);
            }

            if (parent != null) {
                int childCount = parent.getChildCount();

                for(int i = 0; i < childCount; ++i) {
                    if (originalView == parent.getChildAt(i)) {
                        index = i;
                        break;
                    }
                }
            }

            currentView = originalView;
        }

        currentView = view;
        // Nothing changes when the view already occupies the slot.
        if (parent.getChildAt(index) != view) {
            ViewGroup newParent = (ViewGroup)view.getParent();
            if (newParent != null) {
                // A view still attached elsewhere is detached first, because ViewGroup.addView
                // rejects a child that already has a parent.
                newParent.removeView(view);
            }

            parent.removeViewAt(index);
            parent.addView(view, index, layoutParams);
            // The new view is made at least as tall as the parent's last measured height.
            view.setMinimumHeight(parent.getMeasuredHeight());
        }

    }
}

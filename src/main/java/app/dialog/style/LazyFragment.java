/*
 * Tracks whether a fragment is truly visible by combining its resumed state, the user-visible hint
 * and the hidden flag, and turns changes into paired onVisible and onInvisible calls plus
 * VisibilityListener callbacks. onResume, onPause, setUserVisibleHint and onHiddenChanged all feed
 * dispatchVisible. setHidden and setUserVisible also push their flag down to child LazyFragments,
 * so nested pages follow their parent.
 */
package app.dialog.style;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class LazyFragment extends Fragment {

    public boolean dataLoaded = false;

    public boolean hidden = false;

    /**
     * Starts true, so a fragment that never receives a user-visible hint still counts as visible
     * once resumed.
     */
    public boolean userVisible = true;

    public boolean firstLoad = true;

    /**
     * Changed only by onResume and onPause, so isVisibleToUser is false until the first onResume.
     */
    public boolean resumed = false;

    public boolean destroyed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resetting here makes the first onVisible after each onCreate report firstLoad as true.
        dataLoaded = false;
        hidden = false;
        firstLoad = true;
        destroyed = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        resumed = false;
        // resumed is cleared before dispatching, so isVisibleToUser returns false and onInvisible
        // can fire.
        dispatchVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        dispatchVisible(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    @Override
    public final void setUserVisibleHint(boolean isUserVisible) {
        super.setUserVisibleHint(isUserVisible);
        setUserVisible(isUserVisible);
    }

    /**
     * 当前的 Fragment 是否可见，true 可见，false 不可见
     */
    public final boolean isVisibleToUser() {
        //! 仅且，可见 && 没有隐藏掉
        return resumed && userVisible && !hidden;
    }

    /**
     * 隐藏Fragment
     */
    public void setHidden(final boolean hidden) {
        this.hidden = hidden;

        // Hiding dispatches false and showing dispatches true. Whether anything fires still
        // depends on isVisibleToUser.
        dispatchVisible(!hidden);

        try {
            // Children are reached only while the fragment is added, because
            // getChildFragmentManager throws otherwise. Any exception is printed and ends the walk
            // over children.
            if (!this.isAdded()) { return; };
            List<Fragment> fsLst = this.getChildFragmentManager().getFragments();
            if (fsLst == null) { return; }

            // Each child LazyFragment takes the parent's flag and repeats the walk for its own
            // children.
            for (Fragment fg : fsLst) {
                if (fg instanceof LazyFragment) {
                    ((LazyFragment) fg).setHidden(hidden);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置 Fragment的 可见领域用户
     */
    public void setUserVisible(final boolean userVisible) {
        this.userVisible = userVisible;
        dispatchVisible(userVisible);

        try {
            if (!this.isAdded()) { return; };
            List<Fragment> fsLst = this.getChildFragmentManager().getFragments();
            if (fsLst == null) { return; }

            for (Fragment fg : fsLst) {
                if (fg instanceof LazyFragment) {
                    ((LazyFragment) fg).setUserVisible(userVisible);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * dataLoaded holds the last state that was reported. A call that matches that state is
     * ignored, so onVisible and onInvisible strictly alternate. firstLoad is true only for the
     * first onVisible since onCreate last ran.
     */
    public final void dispatchVisible(boolean toVisible) {
        /**
         * 若刚加载数据的时候
         */
        if (dataLoaded) {
            if (toVisible) { return; }
            // onInvisible fires only once the fragment fails at least one of the three visibility
            // conditions.
            if (isVisibleToUser()) { return; }

            onInvisible();
            if (listeners != null && listeners.size() != 0) {
                for (VisibilityListener l : listeners) { l.onHidden(); }
            }
            dataLoaded = false;
            return;
        }
        /**
         * 若尚未加载数据的时候
         */
        if (!toVisible) { return; }
        // A show request takes effect only when the fragment is resumed, user-visible and not
        // hidden. So setUserVisible(true) before onResume does nothing until onResume dispatches
        // again.
        if (!isVisibleToUser()) { return; }

        // Trace with the hint true and not hidden: onResume dispatches true, dataLoaded is false
        // and the fragment is visible, so onVisible(true) runs and dataLoaded becomes true.
        // onPause then clears resumed and dispatches false, dataLoaded is true and the fragment is
        // no longer visible, so onInvisible runs.
        onVisible(firstLoad);
        if (listeners != null && listeners.size() != 0) {
            for (VisibilityListener l : listeners) { l.onShown(); }
        }
        dataLoaded = true;
        firstLoad = false;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        setHidden(hidden);
    }

    public void onVisible(boolean firstLoad) { }

    public void onInvisible() { }

    /**
     * Listeners are called in list order, each right after onVisible or onInvisible.
     */
    public ArrayList<VisibilityListener> listeners = new ArrayList<>();

    public interface VisibilityListener {
        public void onShown();
        public void onHidden();
    }

}

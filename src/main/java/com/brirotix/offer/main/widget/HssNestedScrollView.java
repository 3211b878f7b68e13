/*
 * NestedScrollView that notifies a listener when a burst of scrolling starts and again 200 ms
 * after it ends. It also takes nested pre-scroll for itself until its own offset reaches
 * headViewHeight. onScrollChanged stores the offset in scrollY for onNestedPreScroll to read, and
 * debounces the notifications through ScrollIdleHandler's isPending flag.
 */
package com.brirotix.offer.main.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public class HssNestedScrollView extends NestedScrollView {

    public final ScrollIdleHandler scrollIdleHandler = new ScrollIdleHandler(this);

    public ScrollStateListener scrollStateListener;

    public HssNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HssNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int scrollY = -1;

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        scrollY = t;
        // isPending is false only before the first change of a burst, so onScrollEvent fires once
        // at the start rather than on every pixel.
        if (!scrollIdleHandler.isPending) {
            HssNestedScrollView mHssNestedScrollView = scrollIdleHandler.viewRef.get();
            if (mHssNestedScrollView != null) {
                if (mHssNestedScrollView.scrollStateListener != null) {
                    mHssNestedScrollView.scrollStateListener.onScrollEvent();
                }
            }
        }
        scrollIdleHandler.isPending = true;
        // Each change replaces the pending message, so the trailing call comes 200 ms after the
        // last change. For example, changes at 0, 100 and 150 ms give one call at 0 ms and one at
        // 350 ms.
        scrollIdleHandler.removeMessages(0);
        scrollIdleHandler.sendEmptyMessageDelayed(0, 200L);

        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Offset below which this view scrolls itself first. With both defaults at -1, the comparison
     * in onNestedPreScroll is false, so super handles every delta.
     */
    public int headViewHeight = -1;

    public void setHeadViewHeight(int headViewHeight) {
        this.headViewHeight = headViewHeight;
    }

    public void setScrollStateChangeListener(ScrollStateListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    @Override
    public final void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // The whole delta is claimed here even when it carries the offset past the head. At
        // scrollY 380 with headViewHeight 400, a dy of 50 is applied here and the child gets none
        // of it.
        if (scrollY < headViewHeight) {
            scrollBy(dx, dy);
            consumed[0] = dx;
            consumed[1] = dy;
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        }
    }

    public static final class ScrollIdleHandler extends Handler {

        public final WeakReference<HssNestedScrollView> viewRef;

        public boolean isPending = false;

        public ScrollIdleHandler(HssNestedScrollView view) {
            super(Looper.myLooper());
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public final void handleMessage(Message msg) {
            // Fires the trailing notification and clears isPending, so the next scroll counts as a
            // new burst.
            if (isPending) {
                isPending = false;
                HssNestedScrollView view = viewRef.get();
                if (view != null) {
                    if (view.scrollStateListener != null) {
                        view.scrollStateListener.onScrollEvent();
                    }
                }
            }
        }
    }

    public interface ScrollStateListener {
        void onScrollEvent();
    }

}

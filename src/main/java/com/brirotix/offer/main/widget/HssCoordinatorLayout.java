/*
 * Watches the touch stream of a CoordinatorLayout and reports scroll states to a listener: -1 on
 * finger down, 1 while touching, 2 once if the scroll position is still changing after release,
 * and 0 when it has settled. dispatchTouchEvent drives ScrollIdleHandler: down and move reset it,
 * and release starts a poll that compares getScrollY every 50 ms. Every event is still passed to
 * the superclass, so the reporting does not alter touch handling.
 */
package com.brirotix.offer.main.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;

import app.earn.ui.OfferScrollListener;

public class HssCoordinatorLayout extends CoordinatorLayout {

    /**
     * Built in a field initializer, so it binds to the looper of the thread that constructs the
     * view.
     */
    public final ScrollIdleHandler scrollIdleHandler = new ScrollIdleHandler(this);

    /**
     * Must be an OfferScrollListener, because every report casts it to that type; any other
     * implementation throws ClassCastException.
     */
    public ScrollStateListener scrollStateChangeListener;

    public HssCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HssCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollStateChangeListener(ScrollStateListener scrollStateChangeListener) {
        this.scrollStateChangeListener = scrollStateChangeListener;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {// 手指按下
                if (scrollStateChangeListener != null) {
                    OfferScrollListener offerScrollListener = (OfferScrollListener) scrollStateChangeListener;
                    // Down reports -1 and then reset reports 1, so the listener sees both, in that
                    // order.
                    offerScrollListener.onScrollStateChanged(-1);
                    scrollIdleHandler.reset();
                }
            }
            break;
            case MotionEvent.ACTION_MOVE: {// 手指移动
                if (scrollStateChangeListener != null) {
                    // Each move cancels any pending poll and reports 1 again.
                    scrollIdleHandler.reset();
                }
            }
            break;
            case MotionEvent.ACTION_UP: // 手指抬起
            case MotionEvent.ACTION_CANCEL: // 拦截事件
            case MotionEvent.ACTION_OUTSIDE: { // 超出区域
                if (scrollStateChangeListener != null) {
                    // Release arms the handler and polls at once. Since reset left lastScrollY at
                    // 0, an unscrolled layout reports 0 on the first check.
                    scrollIdleHandler.isActive = true;
                    scrollIdleHandler.sendEmptyMessage(0);
                }
            }
            break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Polls the layout's scroll offset after release until it stops changing. It holds the layout
     * only through a weak reference, so queued messages do not keep the layout alive.
     */
    public static final class ScrollIdleHandler extends Handler {

        public final WeakReference<HssCoordinatorLayout> layoutRef;

        /**
         * isActive makes handleMessage do nothing after reset. scrollState is 1 after reset, 2
         * while moving and 0 when idle.
         */
        public boolean isActive = false;
        public int lastScrollY = 0;
        public int scrollState = -1;

        public ScrollIdleHandler(HssCoordinatorLayout view) {
            super(Looper.myLooper());
            this.layoutRef = new WeakReference<>(view);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (isActive) {
                HssCoordinatorLayout mHssCoordinatorLayout = layoutRef.get();
                if (mHssCoordinatorLayout != null) {
                    // Example: release at scrollY 300. The first poll sees 0 != 300, reports 2,
                    // stores 300 and reschedules. If the poll 50 ms later still reads 300, it
                    // reports 0 and polling stops.
                    if (lastScrollY == mHssCoordinatorLayout.getScrollY()) {// 滚动停止
                        if (null != mHssCoordinatorLayout.scrollStateChangeListener) {
                            OfferScrollListener offerScrollListener = (OfferScrollListener) mHssCoordinatorLayout.scrollStateChangeListener;
                            offerScrollListener.onScrollStateChanged(0);
                        }
                        scrollState = 0;
                    } else { // 正在滚动
                        // The scrollState check reports 2 only on the first differing poll, not on
                        // every 50 ms tick.
                        if (null != mHssCoordinatorLayout.scrollStateChangeListener && scrollState != 2) {
                            OfferScrollListener offerScrollListener = (OfferScrollListener) mHssCoordinatorLayout.scrollStateChangeListener;
                            offerScrollListener.onScrollStateChanged(2);
                        }
                        scrollState = 2;
                        lastScrollY = mHssCoordinatorLayout.getScrollY();
                        sendEmptyMessageDelayed(0, 50L);
                    }
                }
            }
        }

        /**
         * Clears the poll state and any pending message, then reports 1; this runs on every down
         * and move event.
         */
        public final void reset() {
            lastScrollY = 0;
            isActive = false;
            scrollState = 1;
            this.removeMessages(0);

            HssCoordinatorLayout mHssCoordinatorLayout = layoutRef.get();
            if (mHssCoordinatorLayout != null) {
                if (mHssCoordinatorLayout.scrollStateChangeListener != null) {
                    OfferScrollListener offerScrollListener = (OfferScrollListener) mHssCoordinatorLayout.scrollStateChangeListener;
                    offerScrollListener.onScrollStateChanged(1);
                }
            }
        }
    }


    public interface ScrollStateListener {
        void onScrollStateChanged(int scrollState);
    }

}

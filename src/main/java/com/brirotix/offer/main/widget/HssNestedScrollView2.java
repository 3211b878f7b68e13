/*
 * NestedScrollView that calls a listener on touch down, on each move, and while its scroll
 * position settles after release. For each nested pre-scroll it decides whether to move itself or
 * defer to the normal flow. onTouchEvent drives ScrollIdleHandler, which polls getScrollY every 50
 * ms after release until the value repeats. onNestedPreScroll first checks the view's on-screen
 * top against viewVisibleRawTop, then checks the stored scrollY against headViewHeight. Every
 * state reaches the listener through the same argument-free onScrollEvent.
 */
package com.brirotix.offer.main.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public class HssNestedScrollView2 extends NestedScrollView {

    public final ScrollIdleHandler scrollIdleHandler = new ScrollIdleHandler(this);

    public ScrollStateListener scrollStateListener;

    public HssNestedScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HssNestedScrollView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Last offset seen in onScrollChanged; onNestedPreScroll compares it with headViewHeight.
     */
    public int scrollY = -1;

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        scrollY = t;
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public int headViewHeight = -1;

    public void setHeadViewHeight(int headViewHeight) {
        this.headViewHeight = headViewHeight;
    }

    /**
     * Screen y the view's top must reach before this view consumes pre-scroll itself; a value of 0
     * or less turns this check off.
     */
    public int viewVisibleRawTop = -1;

    public void setViewVisibleRawTop(int viewVisibleRawTop) {
        this.viewVisibleRawTop = viewVisibleRawTop;
    }

    public void setScrollStateChangeListener(ScrollStateListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    /**
     * Reused for every getLocationOnScreen call, so no array is allocated per scroll step.
     */
    public final int[] inScreenTopOfViewLocation = new int[2];

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:// 手指按下
                if (scrollStateListener != null) {
                    // On down, onScrollEvent runs here and again inside reset, so the listener is
                    // called twice.
                    scrollStateListener.onScrollEvent();
                    scrollIdleHandler.reset();
                }
                break;
            case MotionEvent.ACTION_MOVE:// 手指移动
                if (scrollStateListener != null) {
                    scrollIdleHandler.reset();
                }
                break;
            case MotionEvent.ACTION_UP:// 手指抬起
            case MotionEvent.ACTION_CANCEL:// 拦截事件
            case MotionEvent.ACTION_OUTSIDE:// 超出区域
                if (scrollStateListener != null) {
                    // Only touches that reach this view's own onTouchEvent start a poll. The first
                    // poll runs at once, with lastScrollY at 0.
                    scrollIdleHandler.isPending = true;
                    scrollIdleHandler.sendEmptyMessage(0);
                }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        if (viewVisibleRawTop > 0) {
            this.getLocationOnScreen(inScreenTopOfViewLocation);
            // The normal nested flow handles the delta while the top is still below
            // viewVisibleRawTop, or sits exactly on it with dy < 0. Example with viewVisibleRawTop
            // 200: a top at 350 defers, while a top at 200 with dy 30 falls through to the head
            // check.
            if ((inScreenTopOfViewLocation[1] > viewVisibleRawTop) || (dy < 0 && inScreenTopOfViewLocation[1] == viewVisibleRawTop)) {
                super.onNestedPreScroll(target, dx, dy, consumed, type);
                return;
            }
        }
        // headViewHeight must be positive, so the default -1 always defers to super. Below the
        // head height, the full delta is scrolled here and reported as consumed.
        if (headViewHeight > 0 && scrollY < headViewHeight) {
            scrollBy(dx, dy);
            consumed[0] = dx;
            consumed[1] = dy;
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        }
    }

    public static final class ScrollIdleHandler extends Handler {
        public final WeakReference<HssNestedScrollView2> viewRef;
        public boolean isPending = false;
        public int lastScrollY = 0;
        public int scrollState = -1;

        public ScrollIdleHandler(HssNestedScrollView2 view) {
            super(Looper.myLooper());
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public final void handleMessage(Message msg) {
            // isPending stays true after the idle report. No message is left queued, so nothing
            // more runs until the next touch.
            if (isPending) {
                HssNestedScrollView2 mHssNestedScrollView = viewRef.get();
                if (mHssNestedScrollView != null) {
                    if (lastScrollY == mHssNestedScrollView.getScrollY()) {// 滚动停止
                        if (null != mHssNestedScrollView.scrollStateListener) {
                            mHssNestedScrollView.scrollStateListener.onScrollEvent();
                        }
                        scrollState = 0;
                    } else { // 正在滚动
                        // While the view is moving, only the first poll after a reset calls the
                        // listener; later ticks just update lastScrollY and reschedule.
                        if (null != mHssNestedScrollView.scrollStateListener && scrollState != 2) {
                            mHssNestedScrollView.scrollStateListener.onScrollEvent();
                        }
                        scrollState = 2;
                        lastScrollY = mHssNestedScrollView.getScrollY();
                        sendEmptyMessageDelayed(0, 50L);
                    }
                }
            }
        }

        /**
         * Runs on every down and move: it cancels any poll, resets the state and notifies the
         * listener once.
         */
        public final void reset() {
            lastScrollY = 0;
            isPending = false;
            scrollState = 1;
            this.removeMessages(0);

            HssNestedScrollView2 mHssNestedScrollView = viewRef.get();
            if (mHssNestedScrollView != null) {
                if (mHssNestedScrollView.scrollStateListener != null) {
                    mHssNestedScrollView.scrollStateListener.onScrollEvent();
                }
            }
        }
    }

    public interface ScrollStateListener {
        void onScrollEvent();
    }

}

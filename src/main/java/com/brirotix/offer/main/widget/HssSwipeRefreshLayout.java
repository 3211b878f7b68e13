/*
 * SwipeRefreshLayout that stops intercepting a gesture once it becomes mostly horizontal, leaving
 * those moves to its children; otherwise the superclass decides interception.
 */
package com.brirotix.offer.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class HssSwipeRefreshLayout extends SwipeRefreshLayout {

    public float downY, downX;
    public boolean isHorizontalSwipe;
    public final int touchSlop;

    public HssSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                isHorizontalSwipe = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalSwipe) {
                    return false;
                }
                float currentY = ev.getY();
                float moveX = Math.abs(ev.getX() - downX);
                float moveY = Math.abs(currentY - downY);
                // Example with touchSlop 24: moving 30 across and 10 down counts as horizontal,
                // but 30 across and 40 down does not. Once set, the flag makes every later move in
                // the gesture return false without asking the superclass, until the next down, up
                // or cancel.
                if (moveX > touchSlop && moveX > moveY) {
                    isHorizontalSwipe = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isHorizontalSwipe = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

/*
 * Advances a ViewPager one page every 4000 ms by posting empty message 0 to its own Handler, with
 * this class as the handler callback. handleMessage moves to the next page, wrapping to the first,
 * and posts the message again, so the loop runs until stopAutoPlay removes the pending message.
 * The constructor replaces the pager's internal scroller through reflection with one that fixes
 * every scroll to 1000 ms. It also attaches page-change, touch and system-UI listeners that each
 * receive this controller. startAutoPlay sizes and selects the indicator, when one is set, before
 * it schedules the first step.
 */
package com.brirotix.offer.common.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.BannerPagerAdapter;
import app.ui.BannerTouchListener;
import app.ui.SystemUiVisibilityAdapter;

import java.lang.reflect.Field;

/**
 * for viewpager to autoplay
 */
public final class AutoPlayController implements Handler.Callback {

  public interface Indicator {
    void setPageSize(int size);
  }

  /**
   * May be null. startAutoPlay casts a non-null indicator to MinCircleIndicatorView, so any
   * indicator assigned here must be of that type.
   */
  public Indicator indicator;
  public final ViewPager viewPager;
  public final Handler handler;

  public static final class FixedSpeedScroller extends Scroller {

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
      // The requested duration is ignored, so every scroll, including those started by
      // setCurrentItem, takes 1000 ms.
      super.startScroll(startX, startY, dx, dy, 1000);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy) {
      super.startScroll(startX, startY, dx, dy, 1000);
    }

    public FixedSpeedScroller(Context context) {
      super(context);
    }
  }

  public AutoPlayController(ViewPager viewPager) {
    this.viewPager = viewPager;
    handler = new Handler(this);
    try {
      // Reads the pager's private field "mScroller" by name. If the lookup or the assignment
      // throws, the stack trace is printed and the pager keeps its default scroll speed, while
      // auto-play still works.
      Field field = ViewPager.class.getDeclaredField("mScroller");
      field.setAccessible(true);
      field.set(viewPager, new FixedSpeedScroller(viewPager.getContext()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    this.viewPager.addOnPageChangeListener(new PageChangeListener(this));
    this.viewPager.setOnTouchListener(new BannerTouchListener(this));
    this.viewPager.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityAdapter(this));
  }

  @Override
  public final boolean handleMessage(Message message) {
    final PagerAdapter adapter = viewPager.getAdapter();
    if (adapter != null && adapter.getCount() > 1) {
      // With 3 pages and current item 2, (2 + 1) % 3 = 0, so the pager wraps back to the first
      // page.
      final int item = (viewPager.getCurrentItem() + 1) % adapter.getCount();
      viewPager.setCurrentItem(item);
      // Posting again after each step keeps the loop alive. If the adapter is removed or shrinks
      // to one page, no message is posted and the loop ends.
      handler.sendEmptyMessageDelayed(0, 4000L);
    }
    return false;
  }

  public final void startAutoPlay() {
    final PagerAdapter adapter = viewPager.getAdapter();
    if (adapter != null && adapter.getCount() > 1) {
      // Adapters of any other type return here without scheduling and without updating the
      // indicator.
      if (!(adapter instanceof BannerPagerAdapter)) {
        return;
      }
      if (indicator != null) {
        final BannerPagerAdapter pagerAdapter = (BannerPagerAdapter) adapter;
        // The dot count comes from the adapter's items list rather than from getCount.
        indicator.setPageSize(pagerAdapter.items.size());
        final int currentItem = viewPager.getCurrentItem();
        ((MinCircleIndicatorView) indicator).selectPage(currentItem);
      }
      //restart play
      stopAutoPlay();
      // The stopAutoPlay call just before this line ensures that repeated starts leave one pending
      // message, not several that would each advance a page.
      handler.sendEmptyMessageDelayed(0, 4000L);
    } else {
      if (indicator != null) {
        // With no adapter or a single page, the indicator is cleared and any pending step is
        // cancelled.
        indicator.setPageSize(0);
      }
      handler.removeMessages(0);
    }
  }

  public final void stopAutoPlay() {
    handler.removeMessages(0);
  }
}

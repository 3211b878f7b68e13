/*
 * A horizontal, non-reversed linear layout manager whose smooth scrolls use SpeedSmoothScroller,
 * so that class sets the scroll speed. The constructor is protected, so only subclasses or classes
 * in this package can create one.
 */
package com.brirotix.offer.common.widget.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.loadmore.SpeedSmoothScroller;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

  @Override
  public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
    final RecyclerView.SmoothScroller smoothScroller = new SpeedSmoothScroller(this, recyclerView.getContext());
    smoothScroller.setTargetPosition(position);
    startSmoothScroll(smoothScroller);
  }

  protected ScrollSpeedLinearLayoutManger(Context context) {
    super(context, HORIZONTAL, false);
  }
}

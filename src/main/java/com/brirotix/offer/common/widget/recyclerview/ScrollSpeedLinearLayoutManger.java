package com.brirotix.offer.common.widget.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.loadmore.SpeedSmoothScroller;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

  @Override
  public final void ٺ(RecyclerView recyclerView, int position) {
    // Every smooth scroll uses a SpeedSmoothScroller carrying the requested position.
    final RecyclerView.SmoothScroller smoothScroller = new SpeedSmoothScroller(this, recyclerView.getContext());
    smoothScroller.א = position;
    ٻ(smoothScroller);
  }

  protected ScrollSpeedLinearLayoutManger() {
    // Orientation 0 is LinearLayoutManager.HORIZONTAL.
    super(0);
  }
}

/*
 * Forwards each page selection to the controller's indicator, cast to MinCircleIndicatorView, so
 * the highlighted dot follows swipes as well as auto-play. Nothing happens while no indicator is
 * set.
 */
package com.brirotix.offer.common.widget.banner;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  public final AutoPlayController controller;

  public PageChangeListener(AutoPlayController controller) {
    super();
    this.controller = controller;
  }

  @Override
  public final void onPageSelected(int position) {
    AutoPlayController.Indicator indicator = controller.indicator;
    if (indicator != null) {
      ((MinCircleIndicatorView)indicator).selectPage(position);
    }
  }
}

/*
 * Draws a centred row of dots, one per page, and marks the current page by setting the selected
 * state on its dot. setPageSize rebuilds the dots and selectPage flags one of them. Fewer than two
 * pages produce no dots.
 */
package com.brirotix.offer.common.widget.banner;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.norsaren.promote.R;

public class MinCircleIndicatorView extends LinearLayout implements AutoPlayController.Indicator {

  public int pageCount;
  /**
   * 6 dp rounded to pixels, used as the width and height of each dot and as the gap between dots.
   * At density 2.0 this gives 12.5, truncated to 12.
   */
  public final int dotSize = (int) (6.0f * getResources().getDisplayMetrics().density + 0.5f);

  public MinCircleIndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER);
    // setForceDarkAllowed exists only from API 29, so older versions skip the call.
    if (Build.VERSION.SDK_INT >= 29) {
      setForceDarkAllowed(false);
    }
  }

  public MinCircleIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setGravity(Gravity.CENTER);
    if (Build.VERSION.SDK_INT >= 29) {
      setForceDarkAllowed(false);
    }
  }

  @Override
  public void setPageSize(int pageSize) {
    pageCount = pageSize;
    removeAllViews();
    if (pageCount >= 2) {
      removeAllViews();
      for (int i = 0; i < pageCount; i++) {
        final View view = new View(getContext());
        final LayoutParams params = new LayoutParams(dotSize, dotSize);
        if (i != 0) {
          // Each dot after the first gets a start margin equal to the dot size, so the gaps are as
          // wide as the dots.
          params.setMarginStart(params.leftMargin = dotSize);
        }
        view.setLayoutParams(params);
        view.setBackgroundResource(R.drawable.earn_daily_selector_page_indicator_min);
        addView(view);
      }
    }
  }

  public final void selectPage(int page) {
    int count = getChildCount();
    // With zero or one dot nothing is changed.
    if (count >= 2) {
      // An out-of-range page wraps around. With 5 dots, page 7 selects dot 2.
      page = page % count;
      for (int i = 0; i < count; i++) {
        getChildAt(i).setSelected(i == page);
      }
    }
  }
}

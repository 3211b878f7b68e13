/*
 * Builds a horizontal tab strip from an array of titles. setTitles creates one clickable
 * RelativeLayout per title, each holding a centred TextView tagged "title", and styles the first
 * tab as selected. dispatchDraw paints a rounded bar 4 dp high under the children, between 3/7 and
 * 4/7 of indicatorWidth measured from the left edge. indicatorWidth is the view width shared
 * evenly among the titles, or the fixed tab width when one is set. The colour, size and padding
 * fields are read only when setTitles builds the views, so set them before calling it.
 */
package com.brirotix.offer.common.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.IndicatorClickListener;

public class SimplePagerIndicatorView extends LinearLayout {

  public SimplePagerIndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setStrokeWidth(dpToPx(4));
  }

  public final Paint paint = new Paint();
  /**
   * Pixel width of one tab. It stays 0 until a size change or setFixTabWidth sets it, and while it
   * is 0 the bar has zero width.
   */
  public int indicatorWidth = 0;
  public int colorTextNormal = Color.LTGRAY;
  public int colorTextSelected = Color.BLACK;
  public int indicatorColor = Color.BLUE;
  public int textDpSize = 16;
  public int textSelectDpSize = 16;
  /**
   * 0 means the tabs share the width by weight. A positive value gives each tab that fixed pixel
   * width.
   */
  public int fixTabWidth = 0;
  public int titlePaddingTop = 0;

  public String[] titles;
  public int titleCount;
  public OnIndicatorItemClickListener onItemClickListener;

  @Override
  public final void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    paint.setColor(indicatorColor);
    canvas.save();
    // Moves the origin so that the 4 dp bar starts 10 dp above the bottom edge and ends 6 dp above
    // it.
    canvas.translate(0, getHeight() - dpToPx(10));
    // With indicatorWidth 700 the bar spans x from 300 to 400, with a 2 dp corner radius.
    canvas.drawRoundRect(new RectF(indicatorWidth * 3 / 7.f, 0, indicatorWidth * 4 / 7.f, dpToPx(4)), dpToPx(2), dpToPx(2), paint);
    canvas.restore();
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (titleCount > 0 && fixTabWidth == 0) {
      // With a width of 900 and 3 titles, each tab is 300 px. A fixed width takes precedence. With
      // no titles and no fixed width the result is 0.
      indicatorWidth = w / titleCount;
    } else {
      indicatorWidth = fixTabWidth;
    }
  }

  public void setFixTabWidth(int fixTabWidth) {
    this.fixTabWidth = fixTabWidth;
    // indicatorWidth is updated at once, but existing tabs keep their layout params until
    // setTitles runs again.
    indicatorWidth = fixTabWidth;
  }

  public void setTitles(String[] titles) {
    // Null is ignored, and the existing tabs stay.
    if (titles != null) {
      this.titles = titles;
      titleCount = titles.length;
      if (getChildCount() > 0) {
        removeAllViews();
      }
      int titleCount = this.titles.length;
      // A weight sum equal to the title count, with weight 1 per tab, gives each tab an equal
      // share of the width.
      this.setWeightSum(titleCount);
      for (int i = 0; i < titleCount; i++) {
        RelativeLayout layout = new RelativeLayout(getContext());
        // With fixTabWidth 0, the zero width combined with weight 1 gives an equal split. A
        // positive value gives a fixed width and no weight.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(fixTabWidth, LayoutParams.MATCH_PARENT);
        if (fixTabWidth <= 0) {
          params.weight = 1;
        }
        layout.setLayoutParams(params);
        addView(layout, params);

        // The boxed index tag lets findViewWithTag in the styling loop below find this tab.
        layout.setTag(i);
        layout.setOnClickListener(new IndicatorClickListener(this));
        TextView textView = new TextView(getContext());

        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        );
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(textParams);

        // The string tag lets the loop below find the title inside each tab.
        textView.setTag("title");
        textView.setTextColor(colorTextNormal);
        textView.setText(titles[i]);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textDpSize);
        textView.setPadding(0, titlePaddingTop, 0, 0);
        layout.addView(textView);
      }

      // the first tab starts out selected
      for (int i = 0; i < titles.length; i++) {
        ViewGroup viewGroup = findViewWithTag(i);
        if (viewGroup != null) {
          TextView titleView = viewGroup.findViewWithTag("title");
          titleView.setTextColor(i == 0 ? colorTextSelected : colorTextNormal);
          // The first tab uses textSelectDpSize, in bold and in colorTextSelected. Every other tab
          // uses textDpSize, normal weight and colorTextNormal.
          titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, i == 0 ? textSelectDpSize : textDpSize);
          titleView.setTypeface(Typeface.defaultFromStyle(i == 0 ? Typeface.BOLD : Typeface.NORMAL));
        }
      }
    }
  }

  @Override
  public final boolean dispatchTouchEvent(MotionEvent ev) {
    return super.dispatchTouchEvent(ev);
  }

  public final int dpToPx(float dip) {
    // Converts dp to pixels, rounded to the nearest pixel. At density 2.75, 4 dp gives 11.5,
    // truncated to 11.
    return (int) (dip * getContext().getResources().getDisplayMetrics().density + 0.5f);
  }

  public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
    this.onItemClickListener = listener;
  }

  public int getColorTextNormal() {
    return colorTextNormal;
  }

  public void setColorTextNormal(int colorTextNormal) {
    this.colorTextNormal = colorTextNormal;
  }

  public int getColorTextSelected() {
    return colorTextSelected;
  }

  public void setColorTextSelected(int colorTextSelected) {
    this.colorTextSelected = colorTextSelected;
  }

  public int getIndicatorColor() {
    return indicatorColor;
  }

  public void setIndicatorColor(int indicatorColor) {
    this.indicatorColor = indicatorColor;
  }

  public int getTextDpSize() {
    return textDpSize;
  }

  public void setTextDpSize(int textDpSize) {
    this.textDpSize = textDpSize;
  }

  public int getTextSelectDpSize() {
    return textSelectDpSize;
  }

  public void setTextSelectDpSize(int textSelectDpSize) {
    this.textSelectDpSize = textSelectDpSize;
  }

  public interface OnIndicatorItemClickListener {
    void onItemClick();
  }

  public int getFixTabWidth() {
    return fixTabWidth;
  }

  public void setTitlePaddingTop(int titlePaddingTop) {
    this.titlePaddingTop = titlePaddingTop;
  }
}

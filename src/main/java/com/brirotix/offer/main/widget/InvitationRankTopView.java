/*
 * Fixed-aspect banner with three title-over-value columns on a background drawable, sized from the
 * screen width rather than from its parent. The constructor builds and adds the columns. onMeasure
 * sets the size and stores the height in contentHeight. The first onLayout uses that stored height
 * to give column1 and column2 bottom margins as fractions of it.
 */
package com.brirotix.offer.main.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.norsaren.promote.R;

import compat.ThemeColors;

import app.events.DensityUtils;

public class InvitationRankTopView extends LinearLayout {

    public LinearLayout column1, column2, column3;
    public TextView title1, title2, title3;
    public TextView value1, value2, value3;

    public int screenWidth;
    public int contentHeight;

    public InvitationRankTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvitationRankTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Point screenSize = new Point();
        DensityUtils.getDefaultDisplay(getContext()).getSize(screenSize);
        screenWidth = screenSize.x;

        setBackgroundResource(R.drawable.earn_daily_ic_invitation_rank_bg);

        column1 = createColumnLayout();
        column2 = createColumnLayout();
        column3 = createColumnLayout();

        title1 = createTitleTextView();
        title2 = createTitleTextView();
        title3 = createTitleTextView();
        value1 = createValueTextView();
        value2 = createValueTextView();
        value3 = createValueTextView();

        column1.addView(title1);
        column1.addView(value1);
        column2.addView(title2);
        column2.addView(value2);
        column3.addView(title3);
        column3.addView(value3);

        // The columns are added in the order 2, 1, 3, so column2 is the first child and column1
        // the middle one.
        addView(column2);
        addView(column1);
        addView(column3);
    }

    /**
     * Builds one vertical column; the constructor adds the title first, so the title sits above
     * the value.
     */
    public final LinearLayout createColumnLayout() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.gravity = Gravity.BOTTOM;
        layout.setLayoutParams(params);
        return layout;
    }

    /**
     * Value and title views share the same size, centering and bold style, and differ only in
     * their color resource.
     */
    public final TextView createValueTextView() {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        textView.setTextColor(ThemeColors.ColorResolver.getColor(getContext(), R.color.earn_daily_base_text_red));
        return textView;
    }

    public final TextView createTitleTextView() {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        textView.setTextColor(ThemeColors.ColorResolver.getColor(getContext(), R.color.earn_daily_base_text_title));
        return textView;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's constraints are ignored: width is the screen width minus 48 dp, and height
        // keeps a 304:624 ratio. Example: if dpToPx gives 144 for 48 on a 1080-pixel screen, the
        // width is 936 and the height 456.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int addWidth = DensityUtils.dpToPx(getContext(), 48.0F);
        int width = screenWidth - addWidth;
        int height = (int) (width * 304.0 / 624.0);
        // Stored because onLayout needs the final height to compute the margins.
        contentHeight = height;
        setMeasuredDimension(width, height);
    }

    /**
     * Makes sure the margins are applied only on the first layout.
     */
    public boolean marginsApplied = false;

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!marginsApplied) {
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) column1.getLayoutParams();
            // With contentHeight 456, column1 gets 82 px and column2 gets 41 px, while column3
            // keeps none. setLayoutParams requests another layout, and that pass applies the
            // margins.
            params1.bottomMargin = (int) (contentHeight * 0.181f);
            column1.setLayoutParams(params1);
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) column2.getLayoutParams();
            params2.bottomMargin = (int) (contentHeight * 0.092f);
            column2.setLayoutParams(params2);
            marginsApplied = true;
            // 边距已设置，避免重复设置
        }
    }


}

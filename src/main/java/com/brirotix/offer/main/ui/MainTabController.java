/*
 * Drives a five-tab bottom bar: the constructor builds one TabItem per entry of four parallel
 * resource arrays and draws every tab unselected, and selectTab redraws all tabs before
 * highlighting one. Each redraw through updateTab also tags the tab view with its index and makes
 * this object its click handler. onClick reads that index back and passes it to the main activity
 * through the listener, which must be a NorsaRenMainActivity.MainPageListener. When
 * SessionConfig.getCachedFlag() is true, index 3 never becomes selected here.
 */
package com.brirotix.offer.main.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.norsaren.promote.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.SplitPanelBinding;
import app.config.SessionConfig;

public final class MainTabController implements View.OnClickListener {

    public final SplitPanelBinding binding;

    /**
     * The four arrays are read in parallel by tab position, so they must keep the same length; the
     * constructor and updateTab index all of them with one value.
     */
    public final int[] tabTitles = new int[]{
        R.string.earn_daily_main_tab_earn_money, R.string.earn_daily_main_tab_invitation, R.string.earn_daily_main_tab_activity, R.string.earn_daily_main_tab_other, R.string.earn_daily_main_tab_profile
    };

    public final int[] tabIcons = new int[]{
        R.drawable.earn_daily_ic_tab_offer, R.drawable.earn_daily_ic_tab_invitation, R.drawable.earn_daily_ic_tab_activity, R.drawable.earn_daily_ic_tab_other, R.drawable.earn_daily_ic_tab_profile
    };

    public final int[] tabSelectedIcons = new int[]{
        R.drawable.earn_daily_ic_tab_offer_sel, R.drawable.earn_daily_ic_tab_invitation_sel, R.drawable.earn_daily_ic_tab_activity_sel, R.drawable.earn_daily_ic_tab_other_sel, R.drawable.earn_daily_ic_tab_profile_sel
    };

    public final int[] tabViewIds = new int[]{
        R.id.earn_daily_view_tab0, R.id.earn_daily_view_tab1, R.id.earn_daily_view_tab2, R.id.earn_daily_view_tab3, R.id.earn_daily_view_tab4
    };

    public OnTabSelectedListener listener;
    public int selectedIndex;
    public int normalColor;
    public int selectedColor;
    public List<TabItem> tabs = new ArrayList<>();

    public MainTabController(Context context, SplitPanelBinding binding) {
        this.binding = binding;

        this.normalColor = context.getResources().getColor(R.color.earn_daily_base_text_disable);
        this.selectedColor = context.getResources().getColor(R.color.earn_daily_base_text_title);

        ArrayList<TabItem> tempTabs = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            TabItem tabItem = new TabItem();
            tabItem.title = context.getString(tabTitles[i]);
            tabItem.iconRes = tabIcons[i];
            tabItem.selectedIconRes = tabSelectedIcons[i];
            tempTabs.add(tabItem);
        }

        // With five titles the built list is never empty here; an empty one would leave the
        // initial empty tabs list in place.
        if (tempTabs.size() != 0) {
            this.tabs = tempTabs;
        }

        for (int i = 0; i < tabTitles.length; i++) {
            updateTab(i, false);
        }
    }

    public interface OnTabSelectedListener {
    }

    public static final class TabItem {
        public String title;
        public int iconRes;
        public int selectedIconRes;
    }

    @Override
    public final void onClick(View view) {
        if (this.listener == null) {
            return;
        }

        // The tag is the Integer set by updateTab, so a tab must have been drawn at least once
        // before a click on it works.
        int tabIndex = (Integer) view.getTag();
        NorsaRenMainActivity.MainPageListener pageListener = (NorsaRenMainActivity.MainPageListener) this.listener;
        NorsaRenMainActivity activity = pageListener.activityRef.get();
        // Only a live activity is asked to switch pages, and only when its pager is not already on
        // that index; the local highlight below is updated either way.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (tabIndex != activity.binding.pager.getCurrentItem()) {
                activity.selectTab(tabIndex);
            }
        }
        selectTab(tabIndex);
    }

    public final void updateTab(int index, boolean selected) {
        View tabView = binding.rootLayout.findViewById(tabViewIds[index]);
        tabView.setTag(Integer.valueOf(index));
        tabView.setOnClickListener(this);

        TextView titleText = (TextView) tabView.findViewById(R.id.earn_daily_tv_title);
        ImageView iconView = (ImageView) tabView.findViewById(R.id.earn_daily_iv_icon);
        View redPointView = tabView.findViewById(R.id.earn_daily_red_point);

        redPointView.setVisibility(View.GONE);

        TabItem item = tabs.get(index);
        int iconRes = selected ? item.selectedIconRes : item.iconRes;
        iconView.setImageResource(iconRes);
        titleText.setText(tabs.get(index).title);
        titleText.setTextColor(selected ? selectedColor : normalColor);
    }

    public final void selectTab(int index) {
        // With the flag set, index 3 is ignored, so the previous highlight and selectedIndex stay
        // as they were.
        if (SessionConfig.getCachedFlag() && index == 3) {
            return;
        }

        for (int i = 0; i < tabTitles.length; i++) {
            updateTab(i, false);
        }
        updateTab(index, true);
        selectedIndex = index;
    }
}

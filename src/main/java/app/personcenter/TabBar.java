/*
 * Drives a two-tab header inside a ViewPagerScreenBinding. The constructor loads tab titles from
 * string resources and draws every tab unselected. A click on a tab asks the fragment behind the
 * listener to select that index, then redraws all tabs with only the clicked one highlighted.
 * updateTab also sets each tab view's tag and click listener, which onClick depends on.
 */
package app.personcenter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.norsaren.promote.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.ViewPagerScreenBinding;

public final class TabBar implements View.OnClickListener {
    
    public static final class TabItem {
        public String title;
    }
    
    /**
     * Binding whose rootLayout contains the tab views.
     */
    public final ViewPagerScreenBinding holder;

    /**
     * Must be a PersonCenterFragment.PageChangeListener, because onClick casts it to reach the
     * fragment; while it is null, clicks do nothing.
     */
    public TabSelectionListener listener;

    /**
     * Parallel to tabViewIds: index i pairs a title with a tab view, so both arrays must keep the
     * same length.
     */
    public final int[] titleResIds = {
            R.string.earn_daily_profile_tab_inprocess_task,
            R.string.earn_daily_profile_tab_completed_task
    };

    public final int[] tabViewIds = {
            R.id.earn_daily_view_tab0,
            R.id.earn_daily_view_tab1
    };

    /**
     * One TabItem per tab, in the same order as the two arrays.
     */
    public List<TabItem> tabs = new ArrayList<>();
    
    /**
     * Colours for the selected (title) and unselected (content) tab text.
     */
    public int titleColor;
    public int contentColor;
    
    public TabBar(Context context, ViewPagerScreenBinding binding) {
        holder = binding;
        contentColor = context.getResources().getColor(R.color.earn_daily_base_text_content2);
        titleColor = context.getResources().getColor(R.color.earn_daily_base_text_title);

        List<TabItem> initialTabs = new ArrayList<>();
        for (int i = 0; i < titleResIds.length; i++) {
            TabItem item = new TabItem();
            item.title = context.getString(titleResIds[i]); 
            initialTabs.add(item);
        }
        // The built list replaces the field only when it is non-empty.
        if (initialTabs.size() != 0) {
            this.tabs = initialTabs;
        }

        // Every tab is drawn unselected at first, which also installs the tags and click
        // listeners.
        for (int i = 0; i < titleResIds.length; i++) {
            updateTab(i, false);
        }
    }

    @Override
    public final void onClick(View v) {
        if (null == listener) return;
        
        // The tag holds the tab index that updateTab stored on the view.
        int index = (Integer) v.getTag();

        // The fragment is held weakly, so it may already be gone; in that case selection is
        // skipped but the tabs are still redrawn.
        PersonCenterFragment profile =
                ((PersonCenterFragment.PageChangeListener)listener).fragmentRef.get();

        if (null != profile) {
            profile.selectTab(index);
        }

        // All tabs are reset first, so only the clicked one ends up highlighted.
        for (int i = 0; i < titleResIds.length; i++) {
            updateTab(i, false);
        }

        updateTab(index, true);
    }

    public final void updateTab(int pos, boolean selected) {
        // pos indexes tabViewIds and tabs, so it must be 0 or 1 here.
        View view = holder.rootLayout.findViewById(tabViewIds[pos]);
        view.setTag(pos);
        view.setOnClickListener(this);
        TextView titleView =
                view.findViewById(R.id.earn_daily_tv_title);
        View lineView =
                view.findViewById(R.id.earn_daily_bottom_line);

        TabItem item = tabs.get(pos);
        titleView.setText(item.title);
        
        int textColor = selected ? titleColor : contentColor;
        titleView.setTextColor(textColor);
        
        // Selected: 16dp bold with the bottom line shown. Unselected: 14dp regular with the line
        // INVISIBLE, which keeps its space so the layout does not shift.
        if (selected) {
            lineView.setVisibility(View.VISIBLE);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            lineView.setVisibility(View.INVISIBLE);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            titleView.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * Marker type with no methods; onClick needs the concrete PageChangeListener.
     */
    public interface TabSelectionListener {
    }
}

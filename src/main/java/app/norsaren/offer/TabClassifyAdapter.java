/*
 * Tab strip adapter for Category names that highlights one selected position. setSelectedPosition
 * stores the new index and asks RecyclerView to rebind both the old and the new row;
 * onBindViewHolder styles each row by comparing its position with selectedPosition. Selected rows
 * show the indicator and a 16sp bold title in the title color, others hide the indicator and use
 * 14sp regular text in gray.
 */
package app.norsaren.offer;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;
import com.brirotix.offer.framework.base.BaseApplication;

import app.binding.SectionBinding;
import app.recycler.loadmore.BaseListAdapter;
import app.task.model.Category;

public final class TabClassifyAdapter extends BaseListAdapter {
    /**
     * Starts at 0, so the first tab is highlighted before any selection call.
     */
    public int selectedPosition = 0;

    public void setSelectedPosition(int position) {
        // Read before overwriting so both the old and the new position reach notifyItemChanged.
        int lastPosition = selectedPosition;
        selectedPosition = position;
        // Selecting the position already selected notifies the same row twice.
        notifyItemChanged(lastPosition);
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TabViewHolder viewHolder = (TabViewHolder) holder;
        // The casts assume holders come from onCreateViewHolder and items are Category objects;
        // anything else throws ClassCastException.
        Category item = (Category) getItem(position);
        // Selection is by adapter position, not by category, so inserting or removing items shifts
        // which category looks selected until setSelectedPosition is called again.
        boolean selected = (selectedPosition == position);
        // A null item leaves the row's text and styling as the reused holder had them.
        if (item != null) {
            viewHolder.binding.titleText.setText(item.getName());
            // Colors are read through the application context held by BaseApplication rather than
            // the row view's own context.
            final Context context = BaseApplication.appContext;
            if (selected) {
                viewHolder.binding.dividerView.setVisibility(View.VISIBLE);
                // setTextSize(float) takes sp units, so the selected title scales with the user's
                // font size.
                viewHolder.binding.titleText.setTextSize(16f);
                viewHolder.binding.titleText.setTypeface(Typeface.DEFAULT_BOLD);
                @ColorInt final int absColor = context.getColor(R.color.earn_daily_base_text_title);
                viewHolder.binding.titleText.setTextColor(absColor);
            } else {
                // INVISIBLE rather than GONE keeps the indicator's space in the layout, so
                // unselected rows keep the same size as the selected one.
                viewHolder.binding.dividerView.setVisibility(View.INVISIBLE);
                viewHolder.binding.titleText.setTextSize(14f);
                viewHolder.binding.titleText.setTypeface(Typeface.DEFAULT);
                @ColorInt final int absColor = context.getColor(R.color.earn_daily_base_view_gray2);
                viewHolder.binding.titleText.setTextColor(absColor);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.earn_daily_item_offer_classify_title, parent, false);
        // 逐个查找子控件，缺失时报告对应的 ID
        int missingId = R.id.earn_daily_tv_tab;
        TextView tabText = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, R.id.earn_daily_tv_tab);
        if (tabText != null) {
            missingId = R.id.earn_daily_view_indicator;
            View indicatorView = androidx.appcompat.widget.AppHelpers.findChildViewById(view, R.id.earn_daily_view_indicator);
            if (indicatorView != null) {
                SectionBinding binding = new SectionBinding((LinearLayout) view, tabText, indicatorView);
                return new TabViewHolder(binding);
            }
        }
        // Reached only after a failed lookup; the message carries the full resource name of the
        // missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class TabViewHolder extends RecyclerView.ViewHolder {
        public final SectionBinding binding;

        public TabViewHolder(@NonNull SectionBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}

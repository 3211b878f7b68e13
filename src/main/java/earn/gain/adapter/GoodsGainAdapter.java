/*
 * Shows a list of reward options as selectable rows. onCreateViewHolder inflates the row layout,
 * checks that all six required children exist and wraps them in a ProgressPanelBinding held by
 * GoodsViewHolder. onBindViewHolder copies a RewardOption's description and coin count into the
 * row, switches the row between its selected and unselected look, and attaches an
 * ActivityClickListener built from this adapter, the item and its position.
 */
package earn.gain.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;
import com.brirotix.offer.main.widget.GradientTextView;

import activity.adapters.ActivityClickListener;
import app.binding.ProgressPanelBinding;
import app.context.AppContext;
import app.recycler.loadmore.BaseListAdapter;
import app.task.model.RewardOption;

public final class GoodsGainAdapter extends BaseListAdapter {
    /**
     * Used only to inflate rows; the colours set during binding are read through
     * AppContext.context instead.
     */
    public final Context context;

    public GoodsGainAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.earn_daily_item_gain_goods, parent, false);
        // Id of the first required child that is not found
        int missingId = R.id.earn_daily_iv_select_icon;
        ImageView ivSelectIcon = (ImageView) AppHelpers.findChildViewById(view, R.id.earn_daily_iv_select_icon);
        if (ivSelectIcon != null) {
            // Each step sets missingId to the id it is about to look up, so if that lookup fails
            // the chain falls through with that id; for example, a row without the line view ends
            // with missingId equal to earn_daily_line.
            missingId = R.id.earn_daily_line;
            View line = AppHelpers.findChildViewById(view, R.id.earn_daily_line);
            if (line != null) {
                missingId = R.id.earn_daily_ll_coin;
                LinearLayout llCoin = (LinearLayout) AppHelpers.findChildViewById(view, R.id.earn_daily_ll_coin);
                if (llCoin != null) {
                    missingId = R.id.earn_daily_ll_content;
                    LinearLayout llContent = (LinearLayout) AppHelpers.findChildViewById(view, R.id.earn_daily_ll_content);
                    if (llContent != null) {
                        missingId = R.id.earn_daily_show_coin;
                        TextView showCoin = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_show_coin);
                        if (showCoin != null) {
                            missingId = R.id.earn_daily_show_name;
                            GradientTextView showName = (GradientTextView) AppHelpers.findChildViewById(view, R.id.earn_daily_show_name);
                            if (showName != null) {
                                // The layout's root must be a RelativeLayout, or this cast throws
                                // ClassCastException.
                                RelativeLayout rootView = (RelativeLayout) view;
                                ProgressPanelBinding binding = new ProgressPanelBinding(rootView, ivSelectIcon, line, llCoin, llContent, showCoin, showName);
                                return new GoodsViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, so the message names the exact
        // absent view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GoodsViewHolder holder = (GoodsViewHolder) viewHolder;
        super.onBindViewHolder(holder, position);
        RewardOption data = (RewardOption) getItem(position);
        if (null != data) {
            holder.binding.gradientTitle.setText(data.getDesc());
            holder.binding.titleText.setText(String.valueOf(data.getCoin()));

            // The same selected flag is set on four views at once, so they never disagree about
            // the row's state.
            holder.binding.rightLayout.setSelected(data.isSelected());
            holder.binding.gradientTitle.setSelected(data.isSelected());
            holder.binding.leftLayout.setSelected(data.isSelected());
            holder.binding.dividerView.setSelected(data.isSelected());
            // Both branches set the gradient, the coin text colour and the icon visibility, since
            // a recycled holder may still carry the other state; selected rows get the theme
            // colours and a visible icon, unselected ones a white gradient, gray coin text and no
            // icon.
            if (data.isSelected()){
                holder.binding.gradientTitle.setStartColor(AppContext.context.getResources().getColor(R.color.earn_daily_main_color_tone));
                holder.binding.gradientTitle.setEndColor(AppContext.context.getResources().getColor(R.color.earn_daily_main_color_sub));
                holder.binding.titleText.setTextColor(AppContext.context.getResources().getColor(R.color.earn_daily_base_text_white));
                holder.binding.iconImage.setVisibility(View.VISIBLE);
            }else {
                holder.binding.gradientTitle.setStartColor(Color.WHITE);
                holder.binding.gradientTitle.setEndColor(Color.WHITE);
                holder.binding.titleText.setTextColor(AppContext.context.getResources().getColor(R.color.earn_daily_base_view_gray2));
                holder.binding.iconImage.setVisibility(View.GONE);
            }
            // A new listener is built on every bind so it carries the current item and position
            // rather than those of the holder's previous use.
            holder.binding.rootLayout.setOnClickListener(new ActivityClickListener(this,data, position));
        }
    }


    /**
     * Holds the binding so onBindViewHolder can reach the row's views without searching for them
     * again.
     */
    public static final class GoodsViewHolder extends RecyclerView.ViewHolder {

        public ProgressPanelBinding binding;

        public GoodsViewHolder(ProgressPanelBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

}

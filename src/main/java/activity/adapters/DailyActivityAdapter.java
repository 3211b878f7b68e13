/*
 * Binds task rows in a RecyclerView. onCreateViewHolder inflates the daily-activities row layout,
 * checks that its five required children exist, and wraps them in a TaskInfoBinding held by a
 * DailyViewHolder. onBindViewHolder then fills the title, bonus text and rounded image from the
 * TaskItem at that position, and styles the action button by task state. Button taps go through an
 * ItemClickListener, which forwards the position and item to the itemClickListener inherited from
 * BaseListAdapter; the row itself gets no click listener.
 */
package activity.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;

import app.binding.TaskInfoBinding;
import app.context.AppContext;
import app.image.ImageLoader;
import app.recycler.loadmore.BaseListAdapter;
import app.task.model.TaskItem;
import util.CompatUtils;

public final class DailyActivityAdapter extends BaseListAdapter {

    public DailyActivityAdapter() {

    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast assumes every holder passed in was created by this adapter's
        // onCreateViewHolder.
        final DailyViewHolder viewHolder = (DailyViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        final TaskItem item = (TaskItem) getItem(position);
        final BaseListAdapter.ItemClickListener listener = this.itemClickListener;

        // When getItem yields null, the recycled row's views are left as they were last bound.
        if(item != null) {
            viewHolder.binding.tvRightDesc.setText(item.getBonusDesc());
            viewHolder.binding.tvTitle.setText(CompatUtils.toSpannedText(item.getTaskTitle()));
            // The coin label is always cleared, so a recycled row never keeps earlier coin text.
            viewHolder.binding.tvCoin.setText("");
            ImageLoader.loadRounded(item.getImgUrl(),viewHolder.binding.ivImg);
            // States 1, 2 and 3 all use the receive text with the filled background; state 1 keeps
            // the button visible, while 2 and 3 make it INVISIBLE so it still holds its space. Any
            // other state shows the go text with the gradient ring and tone color. Every branch
            // sets text, visibility, background and color because holders are reused and would
            // otherwise keep the previous row's styling.
            if (item.getTaskState() == 1) {
                viewHolder.binding.btnReceiver.setText(AppContext.context.getString(R.string.earn_daily_main_page_receive));
                viewHolder.binding.btnReceiver.setVisibility(View.VISIBLE);
                viewHolder.binding.btnReceiver.setBackgroundResource(R.drawable.earn_daily_bg_common_radius_4);
                viewHolder.binding.btnReceiver.setTextColor(AppContext.context.getColor(R.color.earn_daily_base_text_white));
            } else if (item.getTaskState() == 2) {
                viewHolder.binding.btnReceiver.setText(AppContext.context.getString(R.string.earn_daily_main_page_receive));
                viewHolder.binding.btnReceiver.setVisibility(View.INVISIBLE);
                viewHolder.binding.btnReceiver.setBackgroundResource(R.drawable.earn_daily_bg_common_radius_4);
                viewHolder.binding.btnReceiver.setTextColor(AppContext.context.getColor(R.color.earn_daily_base_text_white));
            } else if (item.getTaskState() == 3) {
                viewHolder.binding.btnReceiver.setText(AppContext.context.getString(R.string.earn_daily_main_page_receive));
                viewHolder.binding.btnReceiver.setVisibility(View.INVISIBLE);
                viewHolder.binding.btnReceiver.setBackgroundResource(R.drawable.earn_daily_bg_common_radius_4);
                viewHolder.binding.btnReceiver.setTextColor(AppContext.context.getColor(R.color.earn_daily_base_text_white));
            } else {
                viewHolder.binding.btnReceiver.setText(AppContext.context.getString(R.string.earn_daily_gain_go));
                viewHolder.binding.btnReceiver.setVisibility(View.VISIBLE);
                viewHolder.binding.btnReceiver.setBackgroundResource(R.drawable.earn_daily_bg_gradient_ring_radius_4);
                viewHolder.binding.btnReceiver.setTextColor(AppContext.context.getColor(R.color.earn_daily_main_color_tone));
            }
            // Removing any row-level listener means only the button reacts to taps; a new button
            // listener is made on each bind so it captures this bind's position and item.
            viewHolder.binding.rootView.setOnClickListener(null);
            // qualified: the inherited BaseListAdapter.ItemClickListener would shadow the simple name
            viewHolder.binding.btnReceiver.setOnClickListener(new activity.adapters.ItemClickListener(listener,position,item));
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.earn_daily_item_daily_activities, parent, false);
        // missingId is advanced before each lookup, so if a child is absent the exception names
        // the first missing ID in the order button, image, coin, description, title.
        int missingId = R.id.earn_daily_btn_receiver;
        TextView btnReceiver = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_btn_receiver);
        if (btnReceiver != null) {
            missingId = R.id.earn_daily_iv_img;
            ImageView ivImg = (ImageView) AppHelpers.findChildViewById(view, R.id.earn_daily_iv_img);
            if (ivImg != null) {
                missingId = R.id.earn_daily_tv_coin;
                TextView tvCoin = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_tv_coin);
                if (tvCoin != null) {
                    missingId = R.id.earn_daily_tv_right_desc;
                    TextView tvRightDesc = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_tv_right_desc);
                    if (tvRightDesc != null) {
                        missingId = R.id.earn_daily_tv_title;
                        TextView tvTitle = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_tv_title);
                        if (tvTitle != null) {
                            // The cast requires the inflated layout's root to be a RelativeLayout.
                            TaskInfoBinding viewBinding = new TaskInfoBinding((RelativeLayout) view, btnReceiver, ivImg, tvCoin, tvRightDesc, tvTitle);
                            return new DailyViewHolder(viewBinding);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Keeps the binding so onBindViewHolder reaches the row's views without repeated lookups.
     */
    public final class DailyViewHolder extends RecyclerView.ViewHolder {
        public final TaskInfoBinding binding;

        public DailyViewHolder(TaskInfoBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

}

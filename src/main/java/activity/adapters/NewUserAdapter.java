/*
 * Binds new-user task rows. onCreateViewHolder inflates the new-user row layout, checks that its
 * five required children exist, and wraps them in a TaskRowBinding inside a NewUserViewHolder.
 * onBindViewHolder fills the title, bonus text and rounded image from the TaskItem at each
 * position and sets the action button from the task state. Button taps go through an
 * ActivityClickListener in its task mode, which hands the position and item to the adapter's
 * inherited itemClickListener.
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

import app.binding.TaskRowBinding;
import app.context.AppContext;
import app.image.ImageLoader;
import app.recycler.loadmore.BaseListAdapter;
import app.task.model.TaskItem;
import util.CompatUtils;

public final class NewUserAdapter extends BaseListAdapter {
    public NewUserAdapter() {

    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast assumes every holder passed in was created by this adapter's
        // onCreateViewHolder.
        final NewUserViewHolder viewHolder = (NewUserViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        final TaskItem item = (TaskItem) getItem(position);
        final BaseListAdapter.ItemClickListener listener = this.itemClickListener;

        // When getItem yields null, the recycled row's views are left as they were last bound.
        if(item != null){
            viewHolder.binding.tvRightDesc.setText(item.getBonusDesc());
            viewHolder.binding.tvTitle.setText(CompatUtils.toSpannedText(item.getTaskTitle()));
            // Always cleared, so a recycled row never keeps earlier coin text.
            viewHolder.binding.tvCoin.setText("");
            ImageLoader.loadRounded(item.getImgUrl(),viewHolder.binding.ivImg);
            // Only text and visibility change per state, so the button's background and text color
            // come from the row layout. State 1 shows receive, states 2 and 3 hide the button with
            // INVISIBLE so it keeps its space, and any other state shows go.
            if  (item.getTaskState() == 1) {
                viewHolder.binding.btnReceiver.setText(AppContext.context.getString(R.string.earn_daily_main_page_receive));
                viewHolder.binding.btnReceiver.setVisibility(View.VISIBLE);
            } else if (item.getTaskState() == 2) {
                viewHolder.binding.btnReceiver.setText(AppContext.context.getString(R.string.earn_daily_main_page_receive));
                viewHolder.binding.btnReceiver.setVisibility(View.INVISIBLE);
            } else if (item.getTaskState() == 3) {
                viewHolder.binding.btnReceiver.setText(AppContext.context.getString(R.string.earn_daily_main_page_receive));
                viewHolder.binding.btnReceiver.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.binding.btnReceiver.setText(AppContext.context.getString(R.string.earn_daily_gain_go));
                viewHolder.binding.btnReceiver.setVisibility(View.VISIBLE);
            }
            // Clearing the row listener leaves the button as the only tap target; the new
            // ActivityClickListener captures this bind's position and item.
            viewHolder.binding.rootView.setOnClickListener(null);
            viewHolder.binding.btnReceiver.setOnClickListener(new ActivityClickListener(listener,position,item));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.earn_daily_item_new_user_activities, parent, false);
        // missingId is advanced before each lookup, so a failure names the first absent child in
        // the order button, image, coin, description, title.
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
                            TaskRowBinding viewBinding = new TaskRowBinding((RelativeLayout) view, btnReceiver, ivImg, tvCoin, tvRightDesc, tvTitle);
                            return new NewUserViewHolder(viewBinding);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class NewUserViewHolder extends RecyclerView.ViewHolder {
        public final TaskRowBinding binding;

        public NewUserViewHolder(TaskRowBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}

/*
 * List adapter for rows that show a TaskCondition's icon and title. onCreateViewHolder inflates
 * the row layout, requires the logo image and title text, and wraps them in an IconRowBinding held
 * by LimitInfoViewHolder. onBindViewHolder then fills those two views from the item at the bound
 * position.
 */
package app.norsaren.offer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;

import app.binding.IconRowBinding;
import app.image.ImageLoader;
import app.recycler.loadmore.BaseListAdapter;
import app.task.model.TaskCondition;

public final class LimitInfoAdapter extends BaseListAdapter {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        LimitInfoViewHolder viewHolder = (LimitInfoViewHolder) holder;
        // The casts assume every holder comes from onCreateViewHolder below and every item is a
        // TaskCondition; anything else throws ClassCastException.
        TaskCondition item = (TaskCondition) getItem(position);
        // A null item skips binding, so a reused holder keeps the previous row's title and icon.
        if (item != null) {
            viewHolder.binding.titleText.setText(item.getTitle());
            ImageLoader.loadCircle(item.getIcon(), viewHolder.binding.iconImage, false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.earn_daily_item_offer_limit_info, parent, false);
        // 逐个查找子控件，缺失时报告对应的 ID
        int missingId = R.id.earn_daily_iv_logo;
        ImageView logoImage = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, R.id.earn_daily_iv_logo);
        if (logoImage != null) {
            missingId = R.id.earn_daily_tv_title;
            TextView titleText = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, R.id.earn_daily_tv_title);
            if (titleText != null) {
                IconRowBinding binding = new IconRowBinding((LinearLayout) view, logoImage, titleText);
                return new LimitInfoViewHolder(binding);
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class LimitInfoViewHolder extends RecyclerView.ViewHolder {
        public final IconRowBinding binding;

        public LimitInfoViewHolder(@NonNull IconRowBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}

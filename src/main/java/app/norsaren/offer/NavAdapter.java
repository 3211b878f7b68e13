/*
 * List adapter for navigation entries, each shown as an icon over a name. onCreateViewHolder
 * requires both child views in the inflated layout and wraps them in a MergedItemBinding held by
 * NavViewHolder. onBindViewHolder fills them from an ActivityEntry and, when tabWidth is positive,
 * fixes the name's width to a quarter of tabWidth.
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

import app.image.ImageLoader;
import app.recycler.loadmore.BaseListAdapter;
import app.task.model.ActivityEntry;
import viewbinding.MergedItemBinding;

public final class NavAdapter extends BaseListAdapter {

    /**
     * Width shared out among names; 0 or less leaves the layout's own name width. It is read on
     * each bind, so a change reaches only rows bound after it.
     */
    public int tabWidth = 0;


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        NavViewHolder viewHolder = (NavViewHolder) holder;
        // The casts assume holders come from onCreateViewHolder and items are ActivityEntry
        // objects; anything else throws ClassCastException.
        ActivityEntry entry = (ActivityEntry) getItem(position);
        final int dividerWidth = tabWidth;
        if (entry != null) {
            viewHolder.binding.nameText.setText(entry.getTitle());
            ImageLoader.loadCircle(entry.getIcon(), viewHolder.binding.iconImage, false);
            if (dividerWidth > 0) {
                // Integer division: a tabWidth of 1000 gives each name 250 pixels, and a tabWidth
                // of 1 to 3 gives a width of 0.
                final int maxWidth = dividerWidth / 4;
                viewHolder.binding.nameText.getLayoutParams().width = maxWidth;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.earn_daily_item_offer_nav, parent, false);
        // 逐个查找子控件，缺失时报告对应的 ID
        int missingId = R.id.earn_daily_iv_icon;
        ImageView iconImage = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, R.id.earn_daily_iv_icon);
        if (iconImage != null) {
            missingId = R.id.earn_daily_tv_name;
            TextView nameText = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, R.id.earn_daily_tv_name);
            if (nameText != null) {
                MergedItemBinding binding = new MergedItemBinding((LinearLayout) view, iconImage, nameText, 2);
                return new NavViewHolder(binding);
            }
        }
        // Reached only after a failed lookup; the message carries the full resource name of that
        // view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class NavViewHolder extends RecyclerView.ViewHolder {
        public final MergedItemBinding binding;

        public NavViewHolder(@NonNull MergedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

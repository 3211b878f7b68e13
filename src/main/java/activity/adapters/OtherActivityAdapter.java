/*
 * Shows banner rows. onCreateViewHolder inflates the other-activities row, requires its banner
 * ImageView, and wraps it in an OtherActivityItemBinding inside an OtherViewHolder.
 * onBindViewHolder loads the BannerItem's image into that view through ImageLoader, using the
 * holder's ImageTarget. The layoutId given to the constructor is passed on to every holder.
 */
package activity.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.OtherActivityItemBinding;
import androidx.appcompat.widget.AppHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;

import app.image.ImageLoader;
import app.image.target.ImageTarget;
import app.recycler.loadmore.BaseListAdapter;
import app.task.model.BannerItem;

public final class OtherActivityAdapter extends BaseListAdapter {
    public final int layoutId;


    public OtherActivityAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OtherViewHolder viewHolder = (OtherViewHolder)holder;
        super.onBindViewHolder(viewHolder, position);
        final BannerItem item = (BannerItem) getItem(position);
        // Each holder passes its own ImageTarget, so repeated binds of a recycled row load through
        // the same target object.
        ImageLoader.load(item.getImg(),viewHolder.binding.ivBanner, R.drawable.earn_daily_ic_def,R.drawable.earn_daily_ic_def,16,viewHolder.imageTarget);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.earn_daily_item_other_activities, parent, false);
        ImageView ivBanner = (ImageView) AppHelpers.findChildViewById(view, R.id.earn_daily_iv_banner);
        // A missing banner view fails at once with the resource name of the absent ID.
        if (ivBanner == null) {
            String resourceName = view.getResources().getResourceName(R.id.earn_daily_iv_banner);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the row layout's root to be a LinearLayout.
        OtherActivityItemBinding viewBinding = new OtherActivityItemBinding((LinearLayout) view, ivBanner);
        return new OtherViewHolder(viewBinding,layoutId);
    }

    public final class OtherViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE_DEFAULT = 0;
        public final OtherActivityItemBinding binding;
        public final int layoutId;
        /**
         * Built once per holder with a reference to that holder, so the target lives exactly as
         * long as the holder does.
         */
        public final ImageTarget imageTarget = new ImageTarget(this);

        public OtherViewHolder(OtherActivityItemBinding binding,int layoutId) {
            super(binding.rootView);
            this.binding = binding;
            this.layoutId = layoutId;
        }
    }
}

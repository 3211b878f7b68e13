package app.image.target;

import android.view.ViewGroup;
import android.widget.ImageView;

import activity.adapters.OtherActivityAdapter;
import app.image.ImageLoader;

/**
 * Sizes a banner of OtherActivityAdapter to its image: the row is as wide as the holder's item
 * width (layoutId), and its height keeps the image's aspect ratio.
 */
public final class ImageTarget implements ImageLoader.SizeCallback {
    public final OtherActivityAdapter.OtherViewHolder holder;

    public ImageTarget(OtherActivityAdapter.OtherViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSizeReady(int width, int height) {
        if (width <= 0 || holder.layoutId <= 0) {
            return;
        }
        ImageView banner = holder.binding.ivBanner;
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.width = holder.layoutId;
        params.height = (int) ((long) holder.layoutId * height / width);
        banner.setLayoutParams(params);
    }
}

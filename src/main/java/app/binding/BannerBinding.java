/*
 * Bundles a banner's frame, page indicator and ViewPager so code that drives the pager and the
 * indicator works on the same instances.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.brirotix.offer.common.widget.banner.MinCircleIndicatorView;

public final class BannerBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final MinCircleIndicatorView indicatorView;

    @NonNull
    public final ViewPager pager;

    /**
     * The frame passed in is kept as rootLayout, so the binding exposes the outer container as
     * well as its children.
     */
    public BannerBinding(@NonNull FrameLayout rootLayout,
            @NonNull MinCircleIndicatorView indicatorView, @NonNull ViewPager pager) {
        this.rootLayout = rootLayout;
        this.indicatorView = indicatorView;
        this.pager = pager;
    }

}

/*
 * Fragment showing an auto-playing banner pager that stays hidden until the presenter delivers a
 * non-empty banner list. Visibility drives the cycle. Becoming visible forwards a request and
 * resumes play, and becoming invisible stops play. Each banner result replaces the adapter's items
 * and then shows or hides the whole root.
 */
package app.earn.ui;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import app.norsaren.offer.BannerPagerAdapter;
import app.dialog.PresenterFragment;
import app.binding.BannerBinding;
import com.norsaren.promote.R;
import com.brirotix.offer.common.widget.banner.AutoPlayController;
import com.brirotix.offer.common.widget.banner.MinCircleIndicatorView;
import app.presenter.Presenter;
import app.model5.DataHolder;
import app.model5.ListHolder;
import images.DefaultImages;
import app.task.model.BannerItem;
import app.mvp.ResultBox;
import app.signin.SignTypeFactory;

import java.util.List;

public class DailyBannerFragment extends PresenterFragment {


    public static final int DEFAULT_TYPE;
    /**
     * Read by BannerClickListener; stays 0.
     */
    public static int currentPage;
    public BannerBinding binding;
    public AutoPlayController bannerView;
    public BannerPagerAdapter adapter;

    static {
        DEFAULT_TYPE = 0;
    }

    @Override
    public final View getContentView() {
        View view = getLayoutInflater().inflate(R.layout.earn_daily_fragment_main_banner, null, false);
        // The id being looked up is tracked so the exception below names the first required child
        // that is missing.
        int id = R.id.earn_daily_indicator;
        MinCircleIndicatorView indicatorView = (MinCircleIndicatorView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, R.id.earn_daily_indicator);
        if (indicatorView != null) {
            id = R.id.earn_daily_vp_banner;
            ViewPager pager = (ViewPager) androidx.appcompat.widget.AppHelpers.findChildViewById(view, R.id.earn_daily_vp_banner);
            if (pager != null) {
                // Both children were found, so the binding wraps the root frame, the indicator and
                // the pager.
                binding = new BannerBinding((FrameLayout) view, indicatorView, pager);
                return view;
            }

        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

    }

    @Override
    public final Presenter createPresenter() {
        return new SignTypeFactory(this);
    }

    @Override
    public final void onViewCreated(View contentView, Bundle savedInstanceState) {
        // Hidden from the start so an empty banner area never shows before data arrives.
        this.binding.rootLayout.setVisibility(View.GONE);
        //banner初始化
        bannerView = new AutoPlayController(binding.pager);
        this.adapter = new BannerPagerAdapter();
        binding.pager.setAdapter(adapter);
        // Default images serve as the adapter source; the items list is filled later from
        // onResult.
        adapter.source = DefaultImages.DEFAULT;
        bannerView.indicator = binding.indicatorView;
    }

    @Override
    public final void onResult(ResultBox result) {
        if (result instanceof ListHolder.BannerListHolder) {
            ListHolder.BannerListHolder result1 = (ListHolder.BannerListHolder) result;
            // A result without a value leaves the current banners and the visibility as they are.
            if (result1.hasValue) {
                List<BannerItem> items = (List) result1.value;
                // A null or empty list hides the root instead of showing a blank pager; a
                // non-empty one replaces the previous items rather than appending to them.
                if (items != null && items.size() != 0) {
                    binding.rootLayout.setVisibility(View.VISIBLE);
                    adapter.items.clear();
                    adapter.items.addAll(items);
                    //通知ViewPager和其他观察者数据已变化
                    adapter.notifyDataSetChanged();
                    bannerView.startAutoPlay();
                } else {
                    binding.rootLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    //停止滚动
    public final void onInvisible() {
        // The controller is only created in onViewCreated, so a visibility change before that
        // finds null and skips the play call.
        if (bannerView != null) {
            bannerView.stopAutoPlay();
        }
    }

    @Override
    //请求横幅数据，开始滚动。
    public final void onVisible(boolean firstVisibleInvoke) {
        // The counter holder is forwarded on every visible call, not only the first, since
        // firstVisibleInvoke is not checked.
        forwardToView(new DataHolder.IntegerCounter());
        if (bannerView != null) {
            bannerView.startAutoPlay();
        }
    }

}

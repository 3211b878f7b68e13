/*
 * Hosts a horizontal row of category tabs above a ViewPager2 that holds one list fragment per
 * category. Categories arrive through onResult from the SignInRewardFactory presenter. The tabs
 * are shown only when there are at least two categories. The pager update is then posted to the
 * root layout as an OfferListUpdater, which runs on a later main-thread pass. A single
 * PagePositionListener is both the tab click listener and the page change callback, so the tab and
 * the page select each other. It is unregistered in onDestroyView.
 */
package app.earn.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppHelpers;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norsaren.promote.R;
import app.dialog.PresenterFragment;
import app.norsaren.offer.OfferPagerAdapter;
import app.norsaren.offer.TabClassifyAdapter;
import app.model5.DataHolder;
import app.model5.ListHolder;
import app.mvp.ResultBox;
import app.offerwall.JsCallDispatcher;
import app.recycler.loadmore.BaseListAdapter;
import app.signin.SignInRewardFactory;
import app.task.model.Category;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.presenter.Presenter;

/**
 * @desc 分类导航+分类列表
 */
public class OfferPagerFragment extends PresenterFragment {

    public static final int ZERO = 0;

    public TabClassifyAdapter indicatorAdapter;
    /**
     * Assigned in getContentView. mWebView holds the root LinearLayout, mCallback the tab
     * RecyclerView, and mUrl the ViewPager2.
     */
    public JsCallDispatcher binding;
    public OfferPagerAdapter pagerAdapter;
    /**
     * One instance serves both the tab adapter and the pager, and is kept so onDestroyView can
     * unregister it.
     */
    public final PagePositionListener pageListener = new PagePositionListener(this);
    /**
     * The last category list applied. Only OfferListUpdater changes it, and it compares incoming
     * ids against this list.
     */
    public final ArrayList<Category> currentItems = new ArrayList<>();
    /**
     * Added to measureListHeight() when OfferListUpdater calls dispatchSecondary.
     */
    public int topOffset = -1;
    /**
     * Passed to dispatchPrimary by OfferListUpdater.
     */
    public int visibleTop = -1;
    /**
     * Never set, so indicator clicks and page changes always stay in step.
     */
    public boolean ignoreCallbacks = false;

    @Override
    public Presenter createPresenter() {
        return new SignInRewardFactory(this);
    }

    @Override
    public void onVisible(boolean isVisibleToUser) {
        // Sends a new IntegerHolder through forwardToView on every visibility change, in either
        // direction.
        forwardToView(new DataHolder.IntegerHolder());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupViews();

        // Horizontal, so the tabs lay out in a row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        ((RecyclerView) binding.mCallback).setLayoutManager(layoutManager);

        // Clicks on tabs go to pageListener, which moves the pager.
        indicatorAdapter = new TabClassifyAdapter();
        indicatorAdapter.itemClickListener = pageListener;
        ((RecyclerView) binding.mCallback).setAdapter(indicatorAdapter);
        ((RecyclerView) binding.mCallback).setVisibility(View.GONE);

        // Uses the child fragment manager and this fragment's lifecycle, so the page fragments are
        // tied to this fragment.
        pagerAdapter = new OfferPagerAdapter(getChildFragmentManager(), getLifecycle());
        ((ViewPager2) binding.mUrl).setAdapter(pagerAdapter);
        ((ViewPager2) binding.mUrl).registerOnPageChangeCallback(pageListener);
    }

    @Override
    public void onResult(ResultBox result) {
        // Result types other than a category list are ignored. For a category list, the tabs are
        // updated here and the pager afterwards by the posted updater.
        if (result instanceof ListHolder.CategoryListHolder) {
            List<Category> data = (List) ((ListHolder.CategoryListHolder) result).value;
            // Tabs appear only for two or more categories. A null, empty or single-item list hides
            // them and empties the tab adapter.
            if (data != null && data.size() > 1) {
                ((RecyclerView) binding.mCallback).setVisibility(View.VISIBLE);
                indicatorAdapter.replaceItems(data);
            } else {
                ((RecyclerView) binding.mCallback).setVisibility(View.GONE);
                // The items list may still be null if replaceItems has never run.
                if (indicatorAdapter.items != null) {
                    indicatorAdapter.items.clear();
                }
                indicatorAdapter.notifyDataSetChanged();
            }

            ((LinearLayout) binding.mWebView).post(new OfferListUpdater(this, data));
        }
    }

    /**
     * The views are set up in onViewCreated itself; nothing more is needed here.
     */
    public void setupViews() {
    }

    /**
     * Returns 0 while the tabs are hidden, otherwise their measured height. Example: with
     * topOffset 100 and tabs 48 px tall, OfferListUpdater passes 148.
     */
    public int measureListHeight() {
        if (((RecyclerView) binding.mCallback).getVisibility() == View.GONE) {
            return ZERO;
        } else {
            return ((RecyclerView) binding.mCallback).getMeasuredHeight();
        }
    }

    @Override
    public View getContentView() {
        View root = getLayoutInflater().inflate(R.layout.earn_daily_fragment_offer_list_manager, null, false);
        // Each lookup first records the id it is checking, so the exception names the first view
        // that is missing.
        int id = R.id.earn_daily_indicator;
        RecyclerView norsaRenIndicator = AppHelpers.findChildViewById(root, R.id.earn_daily_indicator);
        if (norsaRenIndicator != null) {
            id = R.id.earn_daily_vp_common_task_list;
            ViewPager2 norsaRenVpCommonTaskList = AppHelpers.findChildViewById(root, R.id.earn_daily_vp_common_task_list);
            if (norsaRenVpCommonTaskList != null) {
                binding = new JsCallDispatcher((LinearLayout) root, norsaRenIndicator, norsaRenVpCommonTaskList);
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        // Guarded because binding is null when the view was never created.
        if (binding != null && binding.mUrl != null) {
            ((ViewPager2) binding.mUrl).unregisterOnPageChangeCallback(pageListener);
        }
        super.onDestroyView();
    }

    /**
     * The weak reference keeps the fragment collectable while the adapter or pager still holds
     * this listener.
     */
    public static final class PagePositionListener extends ViewPager2.OnPageChangeCallback implements BaseListAdapter.ItemClickListener {

        public final WeakReference<OfferPagerFragment> pagerRef;

        public PagePositionListener(OfferPagerFragment pager) {
            this.pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void onItemClick(int position, Object item) {
            // A tab click moves the pager. The resulting onPageSelected then highlights the tab.
            OfferPagerFragment pager = pagerRef.get();
            if (pager != null) {
                if (!pager.ignoreCallbacks) {
                    ((ViewPager2) pager.binding.mUrl).setCurrentItem(position);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            OfferPagerFragment pager = pagerRef.get();
            if (pager != null) {
                if (!pager.ignoreCallbacks) {
                    // A swiped or programmatic page change highlights the matching tab.
                    pager.indicatorAdapter.setSelectedPosition(position);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Do nothing.
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Do nothing.
        }
    }
}

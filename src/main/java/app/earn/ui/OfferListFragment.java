/*
 * Shows one category's offer list inside a nested scroll view. When classifyId is not positive, it
 * also shows a title area that hosts a RecommendOfferFragment child. The presenter and the request
 * are both built from classifyId. onCreate restores the id from saved state before calling
 * super.onCreate, so the base class sees the restored value. The visibleTop and visibleBottom
 * offsets, and visible-offer reporting, are passed on to the recommend child whenever it exists.
 * Hiding the fragment, or making it invisible to the user, scrolls it back to the top.
 */
package app.earn.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;
import app.account.OfferEventTracker;
import app.binding.SectionTitleBinding;
import app.context.AppContext;
import app.norsaren.offer.OfferCommonAdapter;
import app.recycler.loadmore.BaseListAdapter;
import app.request.impl.AbstractRequest;
import app.signin.ClassListByIdFactory;
import app.task.model.TaskInfo;
import app.task.timer.NavigationHelper;
import com.brirotix.offer.base.base.list.LoadMoreHelper;
import list.view.ListViewBinder;
import com.brirotix.offer.main.widget.HssNestedScrollView2;

import java.lang.ref.WeakReference;

import app.presenter.Presenter;

/**
 * @desc ClassifyId<=0 多个分类列表
 */
public class OfferListFragment extends VisibleOfferTracker {

    /**
     * Ids above this value are treated as a single category and hide the recommend title area.
     */
    public static final int ZERO = 0;

    /**
     * Stays -1 when the no-argument constructor is used, which selects the multi-category layout
     * with the recommend section until saved state supplies an id.
     */
    public int classifyId = -1;
    /**
     * Stays null unless onViewCreated ran with classifyId at or below zero, so every method that
     * forwards to it checks for null first.
     */
    public RecommendOfferFragment recommendFragment;
    public SectionTitleBinding binding;
    /**
     * A one-shot flag set by an item click. The next onVisible(false) clears it instead of calling
     * retryLoad.
     */
    public boolean restoring = false;

    public OfferListFragment() {
        // Required empty public constructor
    }

    /**
     * A recreated fragment goes through the no-argument constructor instead, so the id survives
     * only through the saved-state bundle.
     */
    public OfferListFragment(int classifyId) {
        this.classifyId = classifyId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the id under "classify_id", the key that onCreate and onViewStateRestored read
        // back.
        outState.putInt("classify_id", classifyId);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("classify_id")) {
            classifyId = savedInstanceState.getInt("classify_id");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the id is already in place when the base class runs.
        if (savedInstanceState != null && savedInstanceState.containsKey("classify_id")) {
            classifyId = savedInstanceState.getInt("classify_id");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public Presenter createPresenter() {
        // The presenter and the request are two separate ClassListByIdFactory instances built with
        // the same classifyId.
        return new ClassListByIdFactory(this, classifyId);
    }

    @Override
    public AbstractRequest createRequest() {
        return new ClassListByIdFactory(this, classifyId);
    }

    @Override
    public BaseListAdapter<TaskInfo, ?> createDataSource() {
        return new OfferCommonAdapter();
    }

    @Override
    public LoadMoreHelper.LoadMoreOptions createAdapterFactory() {
        // Passes the base class's recycler view and load-more listener to the list binder defined
        // below.
        return new OfferListAdapter(recyclerView, listener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The scroll listener holds only a weak reference. It reports visible offers on each
        // scroll step and resyncs the layout heights when the scroll state changes.
        recyclerView.addOnScrollListener(new OfferScrollListener(this));
        // Runs on the first layout pass only, because the listener removes itself. It sets the
        // recycler view's height to the nested scroll view's measured height.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                params.height = ((HssNestedScrollView2) binding.rootView).getHeight();
                recyclerView.setLayoutParams(params);

                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // A positive id hides the recommend title area and adds no child fragment.
        if (classifyId > ZERO) {
            ((FrameLayout) binding.titleView).setVisibility(View.GONE);
        } else {
            ((FrameLayout) binding.titleView).setVisibility(View.VISIBLE);
            androidx.fragment.app.FragmentManager fragmentManager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The tag lookup stops a re-created view from adding a second recommend fragment.
            // recommendFragment is assigned from the new one or the one the manager restored.
            if (fragmentManager.findFragmentByTag("recommend_offer") == null) {
                recommendFragment = new RecommendOfferFragment();
                fragmentTransaction.add(R.id.earn_daily_recommend_task_list_layout, recommendFragment, "recommend_offer");
                // Copies the current offsets so the child reports visibility against the same
                // viewport as this list.
                recommendFragment.visibleTop = visibleTop;
                recommendFragment.visibleBottom = visibleBottom;
            } else {
                recommendFragment = (RecommendOfferFragment) fragmentManager.findFragmentByTag("recommend_offer");
                recommendFragment.visibleTop = visibleTop;
                recommendFragment.visibleBottom = visibleBottom;
            }
            fragmentTransaction.commit();
        }
    }

    @Override
    public View getContentView() {
        // Each lookup first records the id it is checking, so the exception names the first view
        // that is missing. For example, if the recycler view is found but the frame layout is not,
        // the message names earn_daily_recommend_task_list_layout.
        View root = getLayoutInflater().inflate(R.layout.earn_daily_fragment_offer_list_common, null, false);
        int id = R.id.earn_daily_base_view_recycler_view;
        RecyclerView recyclerViewRoot = AppHelpers.findChildViewById(root, R.id.earn_daily_base_view_recycler_view);
        if (recyclerViewRoot != null) {
            id = R.id.earn_daily_recommend_task_list_layout;
            FrameLayout norsaRenRecommendTaskListLayout = AppHelpers.findChildViewById(root, R.id.earn_daily_recommend_task_list_layout);
            if (norsaRenRecommendTaskListLayout != null) {
                HssNestedScrollView2 rootView = (HssNestedScrollView2) root;
                // Other methods cast bottomLine to RecyclerView and titleView to FrameLayout,
                // which matches the views passed here.
                binding = new SectionTitleBinding(rootView, recyclerViewRoot, norsaRenRecommendTaskListLayout);
                return rootView;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onVisible(boolean visible) {
        // Becoming visible loads only if the list is empty. Becoming invisible retries the load,
        // unless an item click has just set restoring.
        if (visible) {
            listController.loadIfEmpty();
        } else if (!restoring) {
            listController.retryLoad();
        } else {
            restoring = false;
        }
    }

    @Override
    public void onItemClicked(Parcelable view) {
        TaskInfo task = (TaskInfo) view;
        // Set before navigating, so the visibility change caused by opening the detail screen
        // skips the retry in onVisible.
        restoring = true;
        NavigationHelper.openDailyDetail(task);
        OfferEventTracker.reportOfferClick(task.getTaskId());
    }

    /**
     * Scrolls both the outer scroll view and the recycler view to the top. scrollToPosition(0) is
     * called only when the adapter has at least one item.
     */
    public void resetScroll() {
        ((HssNestedScrollView2) binding.rootView).scrollTo(0, 0);
        ((RecyclerView) binding.bottomLine).scrollTo(0, 0);
        if (dataSource.getItemCount() > 0) {
            ((RecyclerView) binding.bottomLine).scrollToPosition(0);
        }
    }

    /**
     * 设置view偏移量。
     */
    public void setHeadOffset(int offset) {
        // Kept on this fragment as well as the child, so the child can be given the value later.
        this.visibleBottom = offset;
        if (null != this.recommendFragment) {
            this.recommendFragment.visibleBottom = offset;
        }
    }

    @Override
    public void reportVisibleOffers() {
        // Reports this list's visible offers first, then the recommend child's.
        super.reportVisibleOffers();
        if (null != this.recommendFragment) {
            this.recommendFragment.reportVisibleOffers();
        }
    }

    /**
     * 设置view偏移量。
     */
    public void setVisibleTop(int top) {
        // Also pushed to the scroll view once the binding exists. Calls made before getContentView
        // only store the value.
        this.visibleTop = top;
        if (null != this.recommendFragment) {
            this.recommendFragment.visibleTop = top;
        }
        if (null != this.binding) {
            ((HssNestedScrollView2) binding.rootView).setViewVisibleRawTop(top);
        }
    }

    @Override
    public void setHidden(boolean hidden) {
        // Scroll is reset only when hiding, and only after the view has been inflated.
        if (hidden && binding != null) {
            resetScroll();
        }
        super.setHidden(hidden);
    }

    @Override
    public void setUserVisible(boolean isUserVisible) {
        // Same rule as setHidden, applied when the fragment stops being visible to the user.
        if (!isUserVisible && binding != null) {
            resetScroll();
        }
        super.setUserVisible(isUserVisible);
    }

    /**
     * List binder created by createAdapterFactory with this fragment's recycler view and load-more
     * callback. Its state view is switched off.
     */
    public static final class OfferListAdapter extends ListViewBinder<TaskInfo> {
        public OfferListAdapter(RecyclerView recyclerView, LoadMoreHelper.LoadMoreCallback<TaskInfo> callback) {
            super(recyclerView, callback);
            stateViewLayoutRes = AppContext.context.getColor(R.color.earn_daily_base_view_transparent);
            stateViewEnabled = false;
        }

    }

    /**
     * A weak reference lets the fragment be collected even while the recycler view still holds
     * this listener.
     */
    public static final class OfferScrollListener extends RecyclerView.OnScrollListener {

        public final WeakReference<OfferListFragment> fragmentRef;

        public OfferScrollListener(OfferListFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            OfferListFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // Called on every scroll step, so visible-offer reporting follows the list as it
                // moves.
                fragment.reportVisibleOffers();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            OfferListFragment fragment = fragmentRef.get();
            if (fragment != null) {
                //将推荐层布局总高设置为多个分类layout的高度
                int height = ((FrameLayout) fragment.binding.titleView).getHeight();
                ((HssNestedScrollView2) fragment.binding.rootView).setHeadViewHeight(height);
                //设置顶部布局view的位置
                ((HssNestedScrollView2) fragment.binding.rootView).setViewVisibleRawTop(fragment.visibleTop);

                // Example: if the scroll view is 1920 px tall and the recycler view 1800 px, the
                // recycler view's layout height becomes 1920. Equal heights skip setLayoutParams
                // and the relayout it triggers.
                int smoothHeight = ((HssNestedScrollView2) fragment.binding.rootView).getHeight();
                //如果计算后的加载更多item区域高度不等于视图的高度，重新设置高度
                if (smoothHeight != fragment.recyclerView.getHeight()) {
                    ViewGroup.LayoutParams params = fragment.recyclerView.getLayoutParams();
                    params.height = smoothHeight;
                    fragment.recyclerView.setLayoutParams(params);
                }
            }
        }
    }
}

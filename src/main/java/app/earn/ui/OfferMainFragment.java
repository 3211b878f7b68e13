/*
 * Hosts the main offer screen: it inflates a layout of sections, fills five of its containers with
 * child fragments, and keeps the task list told where the pull-to-refresh area sits on screen.
 * getContentView builds the MainScreenBinding that onViewCreated and onEvent later read, so it
 * must have run before either of them. onViewCreated turns refreshing on, and only the
 * refresh-finish event turns it off; onCreateView subscribes to that event and to a title-height
 * event. OfferScrollListener repeats the same screen-position calculation whenever the coordinator
 * layout reports scroll state -1.
 */
package app.earn.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.norsaren.promote.R;
import com.google.android.material.appbar.AppBarLayout;
import app.account.OfferEventTracker;
import app.account.ShownIdsTask;
import app.binding.MainScreenBinding;
import app.dialog.style.BaseFragment;
import app.norsaren.offer.OfferPagerAdapter;
import app.events.EventBus;
import com.brirotix.offer.app.refresh.RefreshListener;
import com.brirotix.offer.main.widget.HssCoordinatorLayout;
import com.brirotix.offer.main.widget.HssSwipeRefreshLayout;

public class OfferMainFragment extends BaseFragment implements EventBus.EventListener {

    /**
     * Only getContentView assigns this, so it stays null until an inflation succeeds.
     */
    public MainScreenBinding binding;
    /**
     * This field and the four below hold the child fragments. onViewCreated takes each from the
     * child fragment manager by tag or creates it, and onEvent and OfferScrollListener read
     * taskListFragment directly.
     */
    public NorsaRenMainFragment titleFragment;

    public DailyBannerFragment bannerFragment;
    public RewardListFragment rewardFragment;
    public OfferNavFragment navFragment;


    public OfferPagerFragment taskListFragment;

    @Override
    public final View getContentView() {
        // Inflated with no parent, so layout attributes on the root element are not turned into
        // layout params here.
        View view = getLayoutInflater().inflate(R.layout.earn_daily_fragment_offer_main, null, false);
        // Each lookup first stores its id in id, so a missing view makes the exception below name
        // exactly that id. All nine lookups must succeed, including the head layout, which the
        // binding does not receive.
        int id = R.id.earn_daily_app_bar_layout;
        AppBarLayout appBar = (AppBarLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
        if (appBar != null) {
            id = R.id.earn_daily_coordinator_layout;
            HssCoordinatorLayout coordinatorLayout = (HssCoordinatorLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (coordinatorLayout != null) {
                id = R.id.earn_daily_layout_refresh;
                HssSwipeRefreshLayout swipeRefreshLayout = (HssSwipeRefreshLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                if (swipeRefreshLayout != null) {
                    id = R.id.earn_daily_layout_scroll_view_head;
                    LinearLayout head = (LinearLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                    if (head != null) {
                        id = R.id.earn_daily_main_banner_layout;
                        FrameLayout banner = (FrameLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                        if (banner != null) {
                            id = R.id.earn_daily_nav_and_tasking_layout;
                            FrameLayout nav = (FrameLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                            if (nav != null) {
                                id = R.id.earn_daily_reward_list_layout;
                                FrameLayout reward = (FrameLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                                if (reward != null) {
                                    id = R.id.earn_daily_task_list_layout;
                                    FrameLayout tasks = (FrameLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                                    if (tasks != null) {
                                        id = R.id.earn_daily_title_layout;
                                        FrameLayout title = (FrameLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
                                        if (title != null) {
                                            // The root view is cast to LinearLayout, so the
                                            // layout's top element must be one.
                                            binding = new MainScreenBinding((LinearLayout) view,
                                                    appBar, coordinatorLayout, swipeRefreshLayout, banner, nav, reward, tasks, title);
                                            return view;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; getResourceName turns the failing id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass builds the view first, and only then is this fragment registered for the
        // two events that onEvent handles.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.register(this, "GlobalTarget_TARGET_MAIN_REFRESH_FINISH");
        EventBus.register(this, "GlobalTarget_TARGET_MAIN_TITLE_HEIGHT_CHANGE");
        return view;
    }

    @Override
    public final void onViewCreated(View contentView, Bundle savedInstanceState) {
        // All five adds go into this one transaction and are committed together at the end.
        androidx.fragment.app.FragmentManager fragmentManager = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction t = fragmentManager.beginTransaction();
        // A child is created and added only when the lookup for its tag returns null, so a
        // repeated call adds no duplicate. In that case the matching field is set to the child
        // already held by the fragment manager.
        String tag = "title";
        titleFragment = (NorsaRenMainFragment) fragmentManager.findFragmentByTag(tag);
        if (titleFragment == null) {
            titleFragment = new NorsaRenMainFragment(true);
            t.add(R.id.earn_daily_title_layout, titleFragment, tag);
        }

        tag = "main_banner";
        bannerFragment = (DailyBannerFragment) fragmentManager.findFragmentByTag(tag);
        if (bannerFragment == null) {
            bannerFragment = new DailyBannerFragment();
            t.add(R.id.earn_daily_main_banner_layout, bannerFragment, tag);
        }

        tag = "reward";
        rewardFragment = (RewardListFragment) fragmentManager.findFragmentByTag(tag);
        if (rewardFragment == null) {
            rewardFragment = new RewardListFragment();
            t.add(R.id.earn_daily_reward_list_layout, rewardFragment, tag);
        }

        tag = "nav_and_tasking";
        navFragment = (OfferNavFragment) fragmentManager.findFragmentByTag(tag);
        if (navFragment == null) {
            navFragment = new OfferNavFragment();
            t.add(R.id.earn_daily_nav_and_tasking_layout, navFragment, tag);
        }
        tag = "all_tasks";
        taskListFragment = (OfferPagerFragment) fragmentManager.findFragmentByTag(tag);
        if (taskListFragment == null) {
            taskListFragment = new OfferPagerFragment();
            t.add(R.id.earn_daily_task_list_layout, taskListFragment, tag);
        }
        t.commit();


        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);
        // The indicator shows from the start and stays until a
        // GlobalTarget_TARGET_MAIN_REFRESH_FINISH event reaches onEvent.
        binding.swipeRefreshLayout.setRefreshing(true);


        binding.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));

        // OfferScrollListener reads binding and taskListFragment from this fragment, and both are
        // already assigned at this point.
        binding.coordinatorLayout.setScrollStateChangeListener(new OfferScrollListener(this));
    }

    @Override
    public final void onVisible(boolean refresh) {
        // Each time the fragment becomes visible it queues a "tab_enter" event with the single
        // value 1 and -1 as the last argument; the refresh flag is not used.
        OfferEventTracker.enqueue("tab_enter", new int[]{1}, -1);
    }

    @Override
    public final void onInvisible() {
        // When the fragment is hidden, a ShownIdsTask with an empty id array is run through the
        // tracker.
        OfferEventTracker.execute(new ShownIdsTask(new int[0]));
    }

    @Override
    public final void onEvent(String event, Object... args) {
        // Events with any other name fall through both branches and are ignored.
        if ("GlobalTarget_TARGET_MAIN_REFRESH_FINISH".equals(event)) {
            binding.swipeRefreshLayout.setRefreshing(false);
        } else if ("GlobalTarget_TARGET_MAIN_TITLE_HEIGHT_CHANGE".equals(event)) {
            // pass the refresh layout's screen position on to the task list.
            if (taskListFragment != null) {
                int height = binding.swipeRefreshLayout.getHeight();
                int[] location3 = new int[2];
                binding.swipeRefreshLayout.getLocationOnScreen(location3);
                // Index 1 of the array is the screen y of the refresh layout's top edge; index 0
                // would be x.
                int top = location3[1];
                taskListFragment.topOffset = top;
                OfferPagerAdapter offerPagerAdapter = taskListFragment.pagerAdapter;
                // The adapter may still be null; in that case only the field is updated and the
                // dispatch is skipped.
                if (offerPagerAdapter != null) {
                    offerPagerAdapter.dispatchSecondary(taskListFragment.measureListHeight() + top);
                }
                // This is the refresh layout's bottom edge on screen. With top 300 and height
                // 1500, topOffset becomes 300, the secondary dispatch gets measureListHeight() +
                // 300, and visibleTop and the primary dispatch get 1800.
                int value = location3[1] + height;
                taskListFragment.visibleTop = value;
                OfferPagerAdapter pagerAdapter = taskListFragment.pagerAdapter;
                if (pagerAdapter != null) {
                    pagerAdapter.dispatchPrimary(value);
                }
            }
        }
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

}

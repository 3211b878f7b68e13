/*
 * Hosts the main screen. onCreate inflates and checks the layout by hand, builds the
 * MainTabController and a ViewPager of fragments, opens the first tab, and schedules tips, the
 * push token fetch, notification jumps and queued popups. Tab changes come from three sources: tab
 * clicks, page swipes through MainPageListener, and the MainActivity_TARGET_SHOW_TAB event. All
 * three end in selectTab, which keeps the tab highlight, pager page and status bar style in step.
 * SessionConfig.getCachedFlag() decides whether a fourth page exists; without it, pager item 3
 * belongs to tab view 4.
 */
package com.brirotix.offer.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norsaren.promote.R;
import com.google.firebase.messaging.FirebaseMessaging;
import com.brirotix.offer.base.base.BaseAppActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.ad.TaptimeManager;
import app.offerwall.NorsaRenBinding;
import app.ads.core.MainBinding;
import app.binding.SplitPanelBinding;
import app.config.SessionConfig;
import app.earn.ui.OfferMainFragment;
import app.norsaren.PopupQueue;
import app.events.EventBus;
import app.events.ScreenUtils;
import app.info.AppCoreInfo;
import app.invite2.InvitationFragment;
import app.listener.FirstOpenRunnable;
import app.listener.InviteTipsRunnable;
import app.listener.TabPagerAdapter;
import app.listener.TabSelectListener;
import app.locale.LocaleMatcher;
import app.personcenter.PersonCenterFragment;
import app.placement.AdPositionId;
import app.push.FcmTokenCallback;
import app.push.NotificationHelper;
import app.ui2.BaseFragment;
import app.util.DateUtils;
import app.util.ToastUtils;
import norsaren.ui.NorsaRenFragment;

public class NorsaRenMainActivity extends BaseAppActivity implements EventBus.EventListener {

    public static final int FIRST_TAB_INDEX = 0;

    public long lastBackPressTime;
    public MainTabController tabController;
    public ArrayList<Fragment> fragments;
    public TabPagerAdapter pagerAdapter;

    public MainBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated activity is not rebuilt from its saved state: the bundle is emptied and the
        // app restarts through the splash screen, skipping all setup below.
        if (savedInstanceState != null) {
            savedInstanceState.clear();
            startActivity(new Intent(this, NorsaRenSplashActivity.class));
            finish();
            return;
        }

        LocaleMatcher.init();

        View root = getLayoutInflater().inflate(R.layout.earn_daily_activity_main, null, false);
        // missingId is set before every lookup, so any break out of the labelled block leads to
        // the exception after it, which names exactly the view that was absent.
        int missingId = R.id.earn_daily_bottom_bar;
        findViews:
        {
            View bottomBarView = AppHelpers.findChildViewById(root, R.id.earn_daily_bottom_bar);
            if (bottomBarView == null) {
                break findViews;
            }
            missingId = R.id.earn_daily_iv_home_invite_tips;
            ImageView inviteTipsIcon = (ImageView) AppHelpers.findChildViewById(bottomBarView, R.id.earn_daily_iv_home_invite_tips);
            if (inviteTipsIcon == null) {
                break findViews;
            }
            missingId = R.id.earn_daily_layout_tab;
            LinearLayout tabLayout = (LinearLayout) AppHelpers.findChildViewById(bottomBarView, R.id.earn_daily_layout_tab);
            if (tabLayout == null) {
                break findViews;
            }
            missingId = R.id.earn_daily_ll_home_invite_tips;
            LinearLayout inviteTipsContainer = (LinearLayout) AppHelpers.findChildViewById(bottomBarView, R.id.earn_daily_ll_home_invite_tips);
            if (inviteTipsContainer == null) {
                break findViews;
            }
            missingId = R.id.earn_daily_tv_home_invite_tips;
            TextView inviteTipsText = (TextView) AppHelpers.findChildViewById(bottomBarView, R.id.earn_daily_tv_home_invite_tips);
            if (inviteTipsText == null) {
                break findViews;
            }
            missingId = R.id.earn_daily_view_tab0;
            View tab0View = AppHelpers.findChildViewById(bottomBarView, R.id.earn_daily_view_tab0);
            if (tab0View == null) {
                break findViews;
            }
            NorsaRenBinding.bind(tab0View);
            missingId = R.id.earn_daily_view_tab1;
            View tab1View = AppHelpers.findChildViewById(bottomBarView, R.id.earn_daily_view_tab1);
            if (tab1View == null) {
                break findViews;
            }
            NorsaRenBinding.bind(tab1View);
            missingId = R.id.earn_daily_view_tab2;
            View tab2View = AppHelpers.findChildViewById(bottomBarView, R.id.earn_daily_view_tab2);
            if (tab2View == null) {
                break findViews;
            }
            NorsaRenBinding.bind(tab2View);
            missingId = R.id.earn_daily_view_tab3;
            View tab3View = AppHelpers.findChildViewById(bottomBarView, R.id.earn_daily_view_tab3);
            if (tab3View == null) {
                break findViews;
            }
            NorsaRenBinding.bind(tab3View);
            missingId = R.id.earn_daily_view_tab4;
            View tab4View = AppHelpers.findChildViewById(bottomBarView, R.id.earn_daily_view_tab4);
            if (tab4View == null) {
                break findViews;
            }
            NorsaRenBinding.bind(tab4View);
            SplitPanelBinding bottomBar = new SplitPanelBinding((RelativeLayout) bottomBarView, inviteTipsIcon,
                    tabLayout, inviteTipsContainer, inviteTipsText);
            missingId = R.id.earn_daily_main_pager;
            ViewPager pager = (ViewPager) AppHelpers.findChildViewById(root, R.id.earn_daily_main_pager);
            if (pager == null) {
                break findViews;
            }
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            binding = new MainBinding(rootLayout, bottomBar, pager);
            setContentView(rootLayout);

            // The controller's constructor immediately looks up all five tab views through
            // binding.content, so the bottom bar must be bound first.
            tabController = new MainTabController(this, binding.content);

            EventBus.register(this, "MainActivity_TARGET_SHOW_TAB");

            if (null == fragments) {
                fragments = new ArrayList<>();
            }

            fragments.clear();
            fragments.add(new OfferMainFragment());
            fragments.add(new InvitationFragment());
            fragments.add(new NorsaRenFragment());
            // The extra BaseFragment sits at pager index 3 only when the flag is set; without it
            // PersonCenterFragment moves to index 3 while its tab button stays at view 4.
            if (SessionConfig.getCachedFlag()) {
                fragments.add(new BaseFragment());
            }
            fragments.add(new PersonCenterFragment());

            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
            final MainPageListener pageListener = new MainPageListener(this);
            // Setting the off-screen limit to the page count keeps every fragment alive while the
            // user swipes between them.
            binding.pager.setOffscreenPageLimit(fragments.size());
            binding.pager.setAdapter(pagerAdapter);
            binding.pager.addOnPageChangeListener(pageListener);
            // One MainPageListener serves as both the pager listener and the tab-click listener,
            // because MainTabController.onClick casts it back to this type.
            tabController.listener = pageListener;

            // Tab view 3 stays visible only when the extra page was added above.
            if (SessionConfig.getCachedFlag()) {
                tabController.binding.rootLayout.findViewById(tabController.tabViewIds[3]).setVisibility(View.VISIBLE);
            } else {
                if (tabController.selectedIndex == 3) {
                    tabController.selectTab(3);
                }
                tabController.binding.rootLayout.findViewById(tabController.tabViewIds[3]).setVisibility(View.GONE);
            }

            // 10000 resolves to index 0, so the screen opens on the first tab before any
            // notification jump below changes it.
            selectTab(resolveTabIndex(10000));

            // Invite tips are posted only when a first-open time is recorded and it is not today;
            // otherwise the first-open runnable runs. Posting to leftLayout runs either one later
            // on the UI thread rather than inside onCreate.
            if (AppCoreInfo.getFirstOpenTime() > 0 && !DateUtils.isSameDay(AppCoreInfo.getFirstOpenTime())) {
                this.binding.content.leftLayout.post(new InviteTipsRunnable(this));
            } else {
                this.binding.content.leftLayout.post(new FirstOpenRunnable(this));
            }

            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenCallback());

            NotificationHelper.parseJumpType(getIntent(), new TabSelectListener());

            PopupQueue popupQueue;
            // The popup queue is a lazily created, process-wide instance, and creating it inside a
            // lock on the class ensures only one is ever made.
            synchronized (PopupQueue.class) {
                if (PopupQueue.instance == null) {
                    PopupQueue.instance = new PopupQueue();
                }
                popupQueue = PopupQueue.instance;
            }
            // On first use the working queue is a LinkedList copy of pending. An empty queue is
            // reset to null; otherwise the ticker is rescheduled 2000 ms out, with removeCallbacks
            // first so that only one tick is ever pending.
            if (popupQueue.queue == null) {
                popupQueue.queue = new LinkedList<>(popupQueue.pending);
            }
            for (PopupQueue.PopupTask entry : popupQueue.queue) {}
            List<PopupQueue.PopupTask> pending = popupQueue.queue;
            if (pending != null && pending.size() == 0) {
                popupQueue.queue = null;
            } else {
                // Show the queued popups after a short delay
                if (popupQueue.handler == null) {
                    popupQueue.handler = new Handler();
                }
                popupQueue.handler.removeCallbacks(popupQueue.ticker);
                popupQueue.handler.postDelayed(popupQueue.ticker, 2000L);
            }
            return;
        }
        // Reached only through a break above; getResourceName turns the missing id into its
        // resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // Back needs two presses within 2000 ms. With lastBackPressTime at 0, the first press
            // only shows the toast and stores its time. A second press 1500 ms later finishes the
            // activity, while one 2500 ms later shows the toast again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                ToastUtils.show(getResources().getString(R.string.earn_daily_main_double_click_back_tips));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        NotificationHelper.parseJumpType(intent, new TabSelectListener());
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (SessionConfig.getCachedFlag()) {
            TaptimeManager.initIfNeeded(false, -1);
        }
    }

    @Override
    public final void onEvent(String eventId, Object... args) {
        // The first argument is a target page id such as 10001, not a tab index, so it is passed
        // through resolveTabIndex.
        if ("MainActivity_TARGET_SHOW_TAB".endsWith(eventId) && args != null && args.length != 0) {
            selectTab(resolveTabIndex((Integer) args[0]));
        }
    }

    // Maps a target page id to the index of its tab
    public final int resolveTabIndex(int target) {
        switch (target) {
            case 10000:
                return 0;
            case 10001:
                // Resolving 10001 also hides binding.content.rightLayout as a side effect.
                binding.content.rightLayout.setVisibility(View.GONE);
                return 1;
            case 10002:
                return 2;
            default:
                // With the flag, 10003 maps to 3 and every other unmatched id, 10004 included,
                // maps to 4. Without it, 10004 maps to 3, where the profile page sits one index
                // lower, and anything else falls back to 0.
                if (SessionConfig.getCachedFlag()) {
                    return target == 10003 ? 3 : 4;
                } else {
                    return target == 10004 ? 3 : 0;
                }
        }
    }

    public final void selectTab(int targetTab) {
        // With the flag, tab 3 is not a page to open: an ad is shown and the target reverts to the
        // currently selected index, so the pager and highlight stay put.
        if (SessionConfig.getCachedFlag() && targetTab == 3) {
            TaptimeManager.showAd(AdPositionId.BUBBLE_SCREENSAVER);
            targetTab = tabController.selectedIndex;
        }

        // Without the flag, pager item 3 is the profile page, whose tab button is view 4, so the
        // highlight moves to 4 while the pager goes to 3.
        if (!SessionConfig.getCachedFlag() && targetTab == 3) {
            tabController.selectTab(4);
        } else {
            tabController.selectTab(targetTab);
        }

        binding.pager.setCurrentItem(targetTab);

        // Tabs 0 to 2 get a dark status bar. With the flag, tab 3 is dark and higher indices are
        // light. Without it, only 3 is set light and any other index leaves the status bar
        // unchanged.
        switch (targetTab) {
            case 0:
                ScreenUtils.setDarkStatusBar(this);
                break;
            case 1:
                ScreenUtils.setDarkStatusBar(this);
                break;
            case 2:
                ScreenUtils.setDarkStatusBar(this);
                break;
            default:
                if (SessionConfig.getCachedFlag()) {
                    if (targetTab == 3) {
                        ScreenUtils.setDarkStatusBar(this);
                    } else {
                        ScreenUtils.setLightStatusBar(this);
                    }
                } else if (targetTab == 3) {
                    ScreenUtils.setLightStatusBar(this);
                }
                break;
        }
    }

    public static final class MainPageListener
            implements ViewPager.OnPageChangeListener, MainTabController.OnTabSelectedListener {

        /**
         * Held weakly so that the pager and tab controller do not keep a finished activity
         * reachable.
         */
        public final WeakReference<NorsaRenMainActivity> activityRef;

        public MainPageListener(NorsaRenMainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void onPageSelected(int position) {
            // Swipes feed back into selectTab so the tab bar follows the pager; a finishing or
            // destroyed activity is ignored.
            NorsaRenMainActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            activity.selectTab(position);
        }

        @Override
        public final void onPageScrollStateChanged(int state) {}

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    }
}

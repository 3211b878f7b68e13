/*
 * The activities screen, which holds five child fragments in a pull-to-refresh scroll layout: a
 * title, a sign-in section, new-user tasks, daily tasks and banner items. It reloads through
 * refreshAll, which runs when the screen becomes visible, on each pull and on a refresh bus
 * message. New-user and daily results come back to onResult and are handed to the matching child's
 * bindItem, while the banner child reloads its own list. Bus messages also show or hide sections,
 * scroll to the top and stop the refresh spinner. onViewCreated must run first, because it sets
 * the child fields, listeners and bus registrations that the rest relies on.
 */
package norsaren.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppHelpers;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norsaren.promote.R;
import com.brirotix.offer.main.widget.HssNestedScrollView2;

import activities.ActivityRequest;
import app.binding.ScrollLayoutBinding;
import app.dialog.PresenterFragment;
import app.earn.ui.NorsaRenMainFragment;
import app.earn.ui.SignInFragment;
import app.events.EventBus;
import app.model5.DataHolder;
import app.mvp.ResultBox;
import app.presenter.Presenter;
import app.task2.LoginResultHandler;
import events.ActivityEvent;
import events.DataEvent;

public class NorsaRenFragment extends PresenterFragment<Presenter> implements EventBus.EventListener {
    /**
     * Zero; RefreshListener reads it, and it has no effect here.
     */
    public static final int DEFAULT_VALUE;
    public ScrollLayoutBinding binding;
    /**
     * The child fields are set in onViewCreated, either to new instances or to the ones the
     * FragmentManager restored under the same tags.
     */
    public NewUserActivitiesFragment newUserActivitiesFragment;
    public DailyActivitiesFragment dailyActivitiesFragment;
    public OtherActivitiesFragment otherActivitiesFragment;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final Presenter createPresenter() {
        return new ActivityRequest(this);
    }

    /**
     * A result is bound only if the matching child field is set; otherwise the field is null and
     * the result is dropped.
     */
    @Override
    public final void onResult(ResultBox<?> resultBox) {
        if (resultBox instanceof DataEvent.NewUserActivityData) {
            DataEvent.NewUserActivityData activityData = (DataEvent.NewUserActivityData) resultBox;
            NewUserActivitiesFragment newUserActivitiesFragment2 = this.newUserActivitiesFragment;
            if (newUserActivitiesFragment2 != null) {
                // bindItem itself ignores a null group, so a result without a value leaves the
                // section as it was.
                newUserActivitiesFragment2.bindItem(activityData.value);
            }
        } else if (resultBox instanceof DataEvent.DailyActivityData) {
            DataEvent.DailyActivityData dailyActivityData = (DataEvent.DailyActivityData) resultBox;
            DailyActivitiesFragment dailyActivitiesFragment2 = this.dailyActivitiesFragment;
            if (dailyActivitiesFragment2 != null) {
                dailyActivitiesFragment2.bindItem(dailyActivityData.value);
            }
        }
    }

    @Override
    public final View getContentView() {
        View inflate = getLayoutInflater().inflate(R.layout.earn_daily_fragment_activity_main, null, false);
        // Each lookup sets i to the ID it checks, so the thrown exception names the first missing
        // view; all eight views are kept in ScrollLayoutBinding along with the root LinearLayout.
        int i = R.id.earn_daily_daily_activities_layout;
        FrameLayout dailyActivitiesLayout = (FrameLayout) AppHelpers.findChildViewById(inflate, R.id.earn_daily_daily_activities_layout);
        if (dailyActivitiesLayout != null) {
            i = R.id.earn_daily_layout_refresh;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) AppHelpers.findChildViewById(inflate, R.id.earn_daily_layout_refresh);
            if (swipeRefreshLayout != null) {
                i = R.id.earn_daily_layout_scroll_view;
                HssNestedScrollView2 scrollView = (HssNestedScrollView2) AppHelpers.findChildViewById(inflate, R.id.earn_daily_layout_scroll_view);
                if (scrollView != null) {
                    i = R.id.earn_daily_layout_scroll_view_head;
                    LinearLayout scrollViewHead = (LinearLayout) AppHelpers.findChildViewById(inflate, R.id.earn_daily_layout_scroll_view_head);
                    if (scrollViewHead != null) {
                        i = R.id.earn_daily_new_user_activities_layout;
                        FrameLayout newUserActivitiesLayout = (FrameLayout) AppHelpers.findChildViewById(inflate, R.id.earn_daily_new_user_activities_layout);
                        if (newUserActivitiesLayout != null) {
                            i = R.id.earn_daily_other_activities_layout;
                            FrameLayout otherActivitiesLayout = (FrameLayout) AppHelpers.findChildViewById(inflate, R.id.earn_daily_other_activities_layout);
                            if (otherActivitiesLayout != null) {
                                i = R.id.earn_daily_sign_in_layout;
                                FrameLayout signInLayout = (FrameLayout) AppHelpers.findChildViewById(inflate, R.id.earn_daily_sign_in_layout);
                                if (signInLayout != null) {
                                    i = R.id.earn_daily_title_layout;
                                    FrameLayout titleLayout = (FrameLayout) AppHelpers.findChildViewById(inflate, R.id.earn_daily_title_layout);
                                    if (titleLayout != null) {
                                        LinearLayout rootView = (LinearLayout) inflate;
                                        this.binding = new ScrollLayoutBinding(rootView, dailyActivitiesLayout, swipeRefreshLayout, scrollView, scrollViewHead, newUserActivitiesLayout, otherActivitiesLayout, signInLayout, titleLayout);
                                        return rootView;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(final View view, Bundle bundle) {
        // Every tag handled in onEvent is registered here. A tag added there without a line
        // here never arrives.
        EventBus.register(this, "BUS_SCROLL_TO_TOP");
        EventBus.register(this, "BUS_ACTIVITIES_MAIN_REFRESH");
        EventBus.register(this, "GlobalTarget_TARGET_ACCOUNT_ASSETS_CHANGE");
        EventBus.register(this, "BUS_ACTIVITIES_REWARD_RESULT");
        EventBus.register(this, "BUS_NEW_USER_ACTIVITIES_RESULT");
        EventBus.register(this, "BUS_DAILY_ACTIVITIES_RESULT");
        EventBus.register(this, "BUS_OTHER_ACTIVITIES_RESULT");
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Each child is created only when findFragmentByTag returns null for its tag. When it is
        // not null, the list fields take the restored child instead.
        if (fragmentManager.findFragmentByTag("title") == null) {
            // The title and sign-in children are added but not kept in fields; nothing in this
            // class calls them.
            fragmentTransaction.add(R.id.earn_daily_title_layout, new NorsaRenMainFragment(false), "title");
        }
        if (fragmentManager.findFragmentByTag("sign_in") == null) {
            fragmentTransaction.add(R.id.earn_daily_sign_in_layout, new SignInFragment(), "sign_in");
        }
        if (fragmentManager.findFragmentByTag("new user activites") == null) {
            NewUserActivitiesFragment newUserActivitiesFragment2 = new NewUserActivitiesFragment();
            this.newUserActivitiesFragment = newUserActivitiesFragment2;
            fragmentTransaction.add(R.id.earn_daily_new_user_activities_layout, newUserActivitiesFragment2, "new user activites");
        } else {
            this.newUserActivitiesFragment = (NewUserActivitiesFragment) fragmentManager.findFragmentByTag("new user activites");
        }
        if (fragmentManager.findFragmentByTag("daily activites") == null) {
            DailyActivitiesFragment dailyActivitiesFragment2 = new DailyActivitiesFragment();
            this.dailyActivitiesFragment = dailyActivitiesFragment2;
            fragmentTransaction.add(R.id.earn_daily_daily_activities_layout, dailyActivitiesFragment2, "daily activites");
        } else {
            this.dailyActivitiesFragment = (DailyActivitiesFragment) fragmentManager.findFragmentByTag("daily activites");
        }
        if (fragmentManager.findFragmentByTag("other activites") == null) {
            OtherActivitiesFragment otherActivitiesFragment2 = new OtherActivitiesFragment();
            this.otherActivitiesFragment = otherActivitiesFragment2;
            fragmentTransaction.add(R.id.earn_daily_other_activities_layout, otherActivitiesFragment2, "other activites");
        } else {
            this.otherActivitiesFragment = (OtherActivitiesFragment) fragmentManager.findFragmentByTag("other activites");
        }
        // One commit adds every missing child; FragmentTransaction.commit only schedules the work,
        // so the children's views do not exist yet when it returns.
        fragmentTransaction.commit();
        // Sets four colors for the spinner arrow and a white circle behind it.
        this.binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_purple);
        this.binding.refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // The swipe spinner is turned off only by the account-assets message in onEvent.
        this.binding.refreshLayout.setOnRefreshListener(new RefreshListener(this));
        // Once laid out, pass the head layout's height to the scroll view
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // Runs on the first layout only and then removes itself, so the scroll view keeps
                // that first measured height even if the head later changes size.
                NorsaRenFragment.this.binding.scrollView.setHeadViewHeight(NorsaRenFragment.this.binding.contentLayout.getHeight());
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Scroll changes go to a LoginResultHandler bound to this fragment.
        this.binding.scrollView.setOnScrollChangeListener(new LoginResultHandler(this));
    }

    @Override
    public final void onEvent(String str, Object... objArr) {
        if ("GlobalTarget_TARGET_ACCOUNT_ASSETS_CHANGE".endsWith(str)) {
            // An account-asset change is taken as the end of a refresh and stops the swipe
            // spinner.
            this.binding.refreshLayout.setRefreshing(false);
        } else if ("BUS_SCROLL_TO_TOP".equals(str)) {
            HssNestedScrollView2 scrollView = this.binding.scrollView;
            // Scrolls by the negative of the current offsets, which lands at 0,0; for example, a
            // scrollY of 840 gives smoothScrollBy(0, -840).
            scrollView.smoothScrollBy(0 - scrollView.getScrollX(), 0 - scrollView.getScrollY());
        } else if ("BUS_ACTIVITIES_REWARD_RESULT".equals(str)) {
            // A reward result forwards only the ObjectResultHolder, not the full set that
            // refreshAll sends.
            forwardToView(new DataHolder.ObjectResultHolder());
        } else if ("BUS_NEW_USER_ACTIVITIES_RESULT".equals(str)) {
            // The three visibility tags need a Boolean as their first argument; with no argument
            // or a different type, visibility is left unchanged. True shows the section, and false
            // removes it from the layout with GONE.
            if (objArr.length > 0) {
                Object payload = objArr[0];
                if (payload instanceof Boolean) {
                    if (((Boolean) payload).booleanValue()) {
                        this.binding.sectionOne.setVisibility(View.VISIBLE);
                    } else {
                        this.binding.sectionOne.setVisibility(View.GONE);
                    }
                }
            }
        } else if ("BUS_DAILY_ACTIVITIES_RESULT".equals(str)) {
            if (objArr.length > 0) {
                Object payload = objArr[0];
                if (payload instanceof Boolean) {
                    if (((Boolean) payload).booleanValue()) {
                        this.binding.rootLayout.setVisibility(View.VISIBLE);
                    } else {
                        this.binding.rootLayout.setVisibility(View.GONE);
                    }
                }
            }
        } else if ("BUS_OTHER_ACTIVITIES_RESULT".equals(str)) {
            if (objArr.length > 0) {
                Object payload = objArr[0];
                if (payload instanceof Boolean) {
                    if (((Boolean) payload).booleanValue()) {
                        this.binding.sectionTwo.setVisibility(View.VISIBLE);
                    } else {
                        this.binding.sectionTwo.setVisibility(View.GONE);
                    }
                }
            }
        } else if ("BUS_ACTIVITIES_MAIN_REFRESH".equals(str)) {
            refreshAll();
        }
    }

    public final void refreshAll() {
        // Sends both requests through forwardToView, then asks the banner child to reload its
        // list; if that field is still null, the reload is skipped.
        forwardToView(new ActivityEvent.UserActivitiesEvent());
        forwardToView(new DataHolder.ObjectResultHolder());
        OtherActivitiesFragment otherActivitiesFragment2 = this.otherActivitiesFragment;
        if (otherActivitiesFragment2 != null) {
            otherActivitiesFragment2.listController.retryLoad();
        }
    }

    @Override
    public final void onVisible(boolean z) {
        refreshAll();
    }
}

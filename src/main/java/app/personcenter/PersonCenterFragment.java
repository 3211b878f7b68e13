/*
 * Builds the person-center screen. getContentView inflates the layout and checks each required
 * view before creating the binding. onViewCreated then sizes the status-bar spacer, subscribes to
 * asset-change events, adds the banner child fragment and wires a two-page ViewPager to a tab bar
 * through one shared PageChangeListener that calls selectTab. Balances are read from
 * SessionConfig.accountAssetsListener at setup and on each asset-change event. onVisible refreshes
 * the invite code and service email from the session, and clicks copy the code, open settings or
 * open the obtain screen.
 */
package app.personcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.norsaren.promote.R;
import com.brirotix.offer.main.ui.my.SettingActivity;
import com.brirotix.offer.main.widget.GradientTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.account.OfferEventTracker;
import app.ad.ToastHelper;
import app.ads.core.TextFormatter;
import app.activity.ActivityStack;
import app.binding.SectionTitleBinding;
import app.binding.ViewPagerScreenBinding;
import app.config.SessionConfig;
import app.context.AppContext;
import app.dialog.PresenterFragment;
import app.earn.ui.DailyBannerFragment;
import app.events.EventBus;
import app.events.ScreenUtils;
import app.holder.Flag;
import app.invite.vm.Index;
import app.model4.AppConfig;
import app.model4.UserBalance;
import app.model4.UserInfo;
import app.presenter.Presenter;
import app.reflect.AppUtils;
import app.task.timer.NavigationHelper;
import app.task.timer.RewardAnimator;
import app.task3.UpdateFactory;

public class PersonCenterFragment extends PresenterFragment<UpdateFactory>
        implements View.OnClickListener, EventBus.EventListener {

    /**
     * Tab selected at setup; index 0 is the first page added, TaskListRestoreFragment.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Reused and refilled in onViewCreated; the adapter holds this same list instance, so its
     * contents drive getCount and getItem.
     */
    public ArrayList<Fragment> pages;
    /**
     * Assigned only when getContentView finds every required view; onViewCreated, onVisible and
     * onClick use it without a null check.
     */
    public ViewPagerScreenBinding binding;
    public TabPagerAdapter pagerAdapter;
    public int selectedTab;
    public TabBar tabSelector;
    public long lastTapTime;
    /**
     * Starts empty so onClick shows the failure toast until onVisible copies a code from the
     * session.
     */
    public String inviteCode = "";

    public final RewardAnimator listeners3 = new RewardAnimator();

    @Override
    public View getContentView() {
        // Inflated with a null parent, so the root's own layout_ attributes are not applied; the
        // root must be a RelativeLayout for the cast below to succeed.
        View root = getLayoutInflater().inflate(R.layout.earn_daily_fragment_person_center, null, false);
        // Every required view is looked up in order; the first missing one aborts with its resource name.
        int missingId;
        // Each break leaves the block with missingId still naming the view just looked up, so the
        // shared throw after the block reports that view; a full pass returns before reaching it.
        lookup:
        {
            // Views checked only for presence are not kept; the layout must contain them, but the
            // binding never holds them.
            missingId = R.id.earn_daily_cv_assets_info;
            if ((CardView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.earn_daily_iv_head_icon;
            if ((ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.earn_daily_iv_setting;
            ImageView settingIcon = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, missingId);
            if (settingIcon == null) {
                break lookup;
            }
            missingId = R.id.earn_daily_ll_inv_code;
            if ((LinearLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.earn_daily_main_banner_layout;
            FrameLayout bannerLayout = (FrameLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(root, missingId);
            if (bannerLayout == null) {
                break lookup;
            }
            missingId = R.id.earn_daily_person_center_bar;
            View tabBarView = androidx.appcompat.widget.AppHelpers.findChildViewById(root, missingId);
            if (tabBarView == null) {
                break lookup;
            }
            LinearLayout tabBarLayout = (LinearLayout) tabBarView;

            // The tabs live inside the tab bar, so a missing tab is reported from there.
            int tabId = R.id.earn_daily_view_tab0;
            // The tabs are searched under the tab bar, not the root, and a missing tab throws here
            // at once instead of going through the shared throw at the end.
            View firstTab = androidx.appcompat.widget.AppHelpers.findChildViewById(tabBarView, tabId);
            if (firstTab == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(tabBarView.getResources().getResourceName(tabId)));
            }
            SectionTitleBinding.bind(firstTab);
            tabId = R.id.earn_daily_view_tab1;
            View secondTab = androidx.appcompat.widget.AppHelpers.findChildViewById(tabBarView, tabId);
            if (secondTab == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(tabBarView.getResources().getResourceName(tabId)));
            }
            SectionTitleBinding.bind(secondTab);

            missingId = R.id.earn_daily_person_center_pager;
            ViewPager pager = (ViewPager) androidx.appcompat.widget.AppHelpers.findChildViewById(root, missingId);
            if (pager == null) {
                break lookup;
            }
            // The checked root becomes both the binding's root and the returned content view.
            RelativeLayout rootLayout = (RelativeLayout) root;
            missingId = R.id.earn_daily_rl_info;
            if ((RelativeLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.earn_daily_top_account_other;
            LinearLayout accountOtherLayout = (LinearLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(root, missingId);
            if (accountOtherLayout == null) {
                break lookup;
            }
            missingId = R.id.earn_daily_top_btn_withdraw;
            Button withdrawButton = (Button) androidx.appcompat.widget.AppHelpers.findChildViewById(root, missingId);
            if (withdrawButton == null) {
                break lookup;
            }
            missingId = R.id.earn_daily_top_coin_balance;
            TextView coinBalance = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, missingId);
            if (coinBalance == null) {
                break lookup;
            }
            missingId = R.id.earn_daily_top_currency_balance;
            TextView currencyBalance = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, missingId);
            if (currencyBalance == null) {
                break lookup;
            }
            missingId = R.id.earn_daily_top_currency_balance_other;
            TextView currencyBalanceOther = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, missingId);
            if (currencyBalanceOther == null) {
                break lookup;
            }
            missingId = R.id.earn_daily_top_currency_balance_symbol;
            TextView currencySymbol = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, missingId);
            if (currencySymbol == null) {
                break lookup;
            }
            missingId = R.id.earn_daily_top_currency_balance_symbol_other;
            if ((TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.earn_daily_top_ic_coin_balance;
            if ((ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.earn_daily_top_layout;
            if ((ConstraintLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.earn_daily_tv_copy_invite_code;
            GradientTextView copyInviteCode = (GradientTextView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, missingId);
            if (copyInviteCode == null) {
                break lookup;
            }
            missingId = R.id.earn_daily_tv_my_invite_code;
            TextView myInviteCode = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, missingId);
            if (myInviteCode == null) {
                break lookup;
            }
            missingId = R.id.earn_daily_tv_my_invite_code_tips;
            TextView inviteCodeTips = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, missingId);
            if (inviteCodeTips == null) {
                break lookup;
            }
            missingId = R.id.earn_daily_tv_service_contact;
            TextView serviceContact = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, missingId);
            if (serviceContact == null) {
                break lookup;
            }
            missingId = R.id.earn_daily_view_bg;
            if ((ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, missingId) == null) {
                break lookup;
            }
            missingId = R.id.earn_daily_view_system_bar;
            ImageView systemBar = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, missingId);
            if (systemBar == null) {
                break lookup;
            }
            // Every argument was null-checked above, so the binding holds only views that were
            // found.
            binding = new ViewPagerScreenBinding(rootLayout, settingIcon, bannerLayout, pager,
                    accountOtherLayout, withdrawButton, coinBalance, currencyBalance, currencyBalanceOther,
                    currencySymbol, copyInviteCode, myInviteCode, inviteCodeTips, serviceContact,
                    systemBar);
            return rootLayout;
        }
        // Reached only through a break; for example, if the setting icon is absent, missingId is
        // earn_daily_iv_setting and the message carries that resource name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Needs binding from getContentView. Runs setup in this order: spacer height, event
     * registration, banner, pages and pager, default tab, click listeners, balance, presenter
     * callbacks.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The view held as badgeImage gets the status-bar height as its height; for example, a
        // status bar of 24 makes that view 24 tall.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(AppContext.context);
        ViewGroup.LayoutParams layoutParams = binding.badgeImage.getLayoutParams();
        layoutParams.height = statusBarHeight;
        binding.badgeImage.setLayoutParams(layoutParams);

        // Registers under the same key that onEvent matches.
        EventBus.register(this, "GlobalTarget_TARGET_ACCOUNT_ASSETS_CHANGE");

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag check keeps a child manager that already holds the banner from getting a second
        // one; commit still runs, with an empty transaction in that case.
        if (fragmentManager.findFragmentByTag("main_banner") == null) {
            transaction.add(R.id.earn_daily_main_banner_layout, new DailyBannerFragment(), "main_banner");
        }
        transaction.commit();

        // Cleared and refilled each time the view is created, so the pager always gets two new
        // pages: index 0 the restore list, index 1 the task list.
        if (pages == null) {
            pages = new ArrayList<>();
        }
        pages.clear();
        pages.add(new TaskListRestoreFragment());
        pages.add(new TaskListFragment());

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), pages);
        tabSelector = new TabBar(requireContext(), binding);

        PageChangeListener pageListener = new PageChangeListener(this);
        // The offscreen limit equals the page count, 2, so both pages stay attached while
        // switching between them.
        binding.viewPager.setOffscreenPageLimit(pages.size());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(pageListener);
        // The tab bar gets the same listener instance that the pager notifies.
        tabSelector.listener = pageListener;

        // Runs after the adapter is set, so the pager has pages to move to; tabSelector must also
        // exist by now.
        selectTab(DEFAULT_INDEX);

        binding.gradientTitle.setOnClickListener(this);
        // Shows the session's current balance at once; if it is null, showBalance returns and the
        // labels keep their inflated text.
        showBalance(SessionConfig.accountAssetsListener);
        binding.backImage.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
        binding.sixthLabel.setOnLongClickListener(new DebugUnlockListener(this));

        // When the presenter has no loaded Index, neither the name nor the description callback is
        // attached.
        Index index = (Index) presenter.getLoadedTarget();
        if (index != null) {
            index.first.addListener(new ProfileNameCallback(this));
            index.second.addListener(new ProfileDescriptionCallback(this));
        }
    }

    /**
     * The body never reads visible, so it does the same work when the fragment is hidden as when
     * it is shown.
     */
    @Override
    public void onVisible(boolean visible) {
        Flag.FlagHolder holder = new Flag.FlagHolder();
        holder.enabled = false;
        forwardToView(holder);

        OfferEventTracker.enqueue("tab_enter", new int[]{4}, -1);

        UserInfo userInfo = SessionConfig.baseInfo;
        // The code and label change only when session info exists; otherwise the previous invite
        // code stays in place for copying.
        if (userInfo != null) {
            String code = userInfo.getInviteCode();
            inviteCode = code;
            binding.fifthLabel.setText(code);
        }

        // The service email label is likewise left unchanged when no AppConfig is in the session.
        AppConfig appConfig = SessionConfig.accountInfo;
        if (appConfig != null) {
            binding.seventhLabel.setText(appConfig.getServiceEmail());
        }
    }

    /**
     * Clears every tab, then marks one and moves the pager. For example, index 1 sets tabs 0 and 1
     * to false, sets tab 1 to true and moves the pager to page 1. PageChangeListener also calls
     * this on each page selection.
     */
    public void selectTab(int index) {
        for (int i = 0; i < tabSelector.tabs.size(); i++) {
            tabSelector.updateTab(i, false);
        }
        tabSelector.updateTab(index, true);
        binding.viewPager.setCurrentItem(index);
    }

    /**
     * A null balance returns before any label changes. Otherwise the coin count is shown as a
     * plain number, and the local amount, formatted with its currency, goes to two labels. A
     * runnable holding the same balance is then posted to the second label's queue, so it runs
     * later on the UI thread.
     */
    public void showBalance(UserBalance balance) {
        if (balance == null) {
            return;
        }

        binding.firstLabel.setText(String.valueOf(balance.getCoin()));

        String formattedMoney = TextFormatter.formatMoney(balance.getLocalMoney(), balance.getLocalCurrency());
        binding.secondLabel.setText(formattedMoney);
        binding.thirdLabel.setText(formattedMoney);

        binding.secondLabel.post(new ToggleTextRunnable(this, balance));
    }

    @Override
    public void onEvent(String event, Object... args) {
        // The balance is reread from the session; args are ignored.
        if ("GlobalTarget_TARGET_ACCOUNT_ASSETS_CHANGE".endsWith(event)) {
            showBalance(SessionConfig.accountAssetsListener);
        }
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity with the three bound views this fragment listens to; any
        // other view does nothing.
        if (view == binding.gradientTitle) {
            // Short-circuit means no copy is tried for an empty code; both an empty code and a
            // failed copy show the failure toast.
            if (!TextUtils.isEmpty(inviteCode) && AppUtils.copyToClipboard(AppContext.context, inviteCode)) {
                ToastHelper.showToastById(R.string.earn_daily_invitation_copy_my_code_success_toast);
            } else {
                ToastHelper.showToastById(R.string.earn_daily_invitation_copy_my_code_failed_toast);
            }
        } else if (view == binding.backImage) {
            // Settings is started from the top activity on the stack, not from this fragment's
            // host; with no top activity the click does nothing.
            Activity currentActivity = ActivityStack.getInstance().getTopActivity();
            if (currentActivity != null) {
                currentActivity.startActivity(new Intent(currentActivity, SettingActivity.class));
            }
        } else if (view == binding.actionButton) {
            NavigationHelper.openObtain();
        }
    }

    @Override
    public UpdateFactory createPresenter() {
        return new UpdateFactory(this);
    }

    /**
     * Static and holding only a weak reference, so the pager and tab bar keeping this listener do
     * not keep the fragment alive; once the fragment is collected, selections are dropped.
     */
    public static final class PageChangeListener
            implements ViewPager.OnPageChangeListener, TabBar.TabSelectionListener {

        public final WeakReference<PersonCenterFragment> fragmentRef;

        public PageChangeListener(PersonCenterFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onPageSelected(int position) {
            PersonCenterFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.selectTab(position);
            }
        }

        /**
         * Scroll progress and scroll state are ignored; only a selected page triggers selectTab.
         */
        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}

/*
 * Builds a list screen of RewardOption items under a fixed header, binding every required child
 * view by ID and throwing a NullPointerException that names the first missing one. onViewCreated
 * reads binding and headerBinding to attach user-profile callbacks and click listeners, so
 * getContentView and createHeaderView must have run before it. Becoming visible and clicking a
 * list item both lead into updateUi, which enables the withdraw button, labels it by the item's
 * resolved level, and shows or hides an invite-progress tips card. The nested PlaceholderAdapter
 * supplies a three-column grid with footer and load-more turned off.
 */
package app.gain;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppHelpers;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;
import com.brirotix.offer.base.base.list.LoadMoreHelper;

import java.util.ArrayList;

import app.network.NetworkUtils;

import app.ads.core.HeaderBinding;
import app.account.OfferEventTracker;
import app.ad.RewardLevelResolver;
import app.ad.ShowCardRunnable;
import app.binding.DetailPageBinding;
import app.config.SessionConfig;
import app.context.AppContext;
import app.invite.vm.UserProfile;
import list.view.FragmentListBinder;
import app.model2.Result;
import app.model4.UserBalance;
import app.model4.UserInfo;
import app.recycler.loadmore.BaseListAdapter;
import app.request.impl.AbstractRequest;
import app.task.model.RewardOption;
import earn.gain.adapter.GoodsGainAdapter;
import earn.gain.mvi.GainPageFactory;
import app.presenter.Presenter;

public class GainFragment extends com.brirotix.offer.base.base.list.BaseHeaderListFragment<RewardOption, GainPageFactory> {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Filled by getContentView; updateUi returns early while it is null, and onViewCreated and
     * showAccountNumber read it directly.
     */
    public DetailPageBinding binding;
    /**
     * Filled by createHeaderView; onViewCreated reads its withdraw-rules text view to attach the
     * rules listener.
     */
    public HeaderBinding headerBinding;

    public String accountText = "";

    public BankInfoWebDialog bankInfoDialog;

    public GainResultDialog resultDialog;
    public RulesDialog rulesDialog;

    public String sourceTag;
    /**
     * Cached by showAccountNumber from the session's bank account when that is non-empty; left
     * unchanged otherwise.
     */
    public String accountNumber;
    public String orderId;

    /**
     * Read by updateUi: while it is null the withdraw button stays disabled, whatever item is
     * selected.
     */
    public UserBalance userAccount;

    @Override
    public final BaseListAdapter createDataSource() {
        // The grid's items are rendered by a GoodsGainAdapter built on this fragment's context.
        return new GoodsGainAdapter(getContext());
    }

    @Override
    public final LoadMoreHelper.LoadMoreOptions createAdapterFactory() {
        // A list binder rather than a plain adapter is returned here; PlaceholderAdapter sets the
        // grid layout and disables footer and load-more.
        return new PlaceholderAdapter(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final View getContentView() {
        // Inflated without a parent, so the root's XML layout params are not applied at inflation
        // time.
        View view = getLayoutInflater().inflate(R.layout.earn_daily_fragment_gain, null, false);
        // id always holds the ID of the last lookup, so when a break leaves the block, the
        // exception below can name exactly the view that was absent.
        int id;
        missing:
        {
            id = R.id.earn_daily_base_view_recycler_view;
            // This view and a few others are only checked for presence and are not passed on; the
            // rest are kept in locals for the DetailPageBinding constructor.
            if ((RecyclerView) AppHelpers.findChildViewById(view, id) == null) break missing;
            id = R.id.earn_daily_btn_go_invite;
            Button goInviteButton = (Button) AppHelpers.findChildViewById(view, id);
            if (goInviteButton == null) break missing;
            id = R.id.earn_daily_btn_withdraw;
            Button withdrawButton = (Button) AppHelpers.findChildViewById(view, id);
            if (withdrawButton == null) break missing;
            id = R.id.earn_daily_cv_tips;
            CardView tipsCard = (CardView) AppHelpers.findChildViewById(view, id);
            if (tipsCard == null) break missing;
            id = R.id.earn_daily_iv_coin;
            ImageView coinIcon = (ImageView) AppHelpers.findChildViewById(view, id);
            if (coinIcon == null) break missing;
            id = R.id.earn_daily_iv_coin_other;
            if ((ImageView) AppHelpers.findChildViewById(view, id) == null) break missing;
            id = R.id.earn_daily_iv_invite_sufficient;
            ImageView inviteSufficientIcon = (ImageView) AppHelpers.findChildViewById(view, id);
            if (inviteSufficientIcon == null) break missing;
            id = R.id.earn_daily_iv_record_list;
            ImageView recordListIcon = (ImageView) AppHelpers.findChildViewById(view, id);
            if (recordListIcon == null) break missing;
            id = R.id.earn_daily_iv_withdraw_tips;
            if ((ImageView) AppHelpers.findChildViewById(view, id) == null) break missing;
            id = R.id.earn_daily_ll_account_other;
            LinearLayout accountOtherLayout = (LinearLayout) AppHelpers.findChildViewById(view, id);
            if (accountOtherLayout == null) break missing;
            id = R.id.earn_daily_rl_withdraw_condition_content;
            RelativeLayout conditionLayout = (RelativeLayout) AppHelpers.findChildViewById(view, id);
            if (conditionLayout == null) break missing;
            id = R.id.earn_daily_tv_about_char;
            TextView aboutCharText = (TextView) AppHelpers.findChildViewById(view, id);
            if (aboutCharText == null) break missing;
            id = R.id.earn_daily_tv_about_char_other;
            if ((TextView) AppHelpers.findChildViewById(view, id) == null) break missing;
            id = R.id.earn_daily_tv_account_coin;
            TextView accountCoinText = (TextView) AppHelpers.findChildViewById(view, id);
            if (accountCoinText == null) break missing;
            id = R.id.earn_daily_tv_account_coin_other;
            TextView accountCoinOtherText = (TextView) AppHelpers.findChildViewById(view, id);
            if (accountCoinOtherText == null) break missing;
            id = R.id.earn_daily_tv_account_money;
            TextView accountMoneyText = (TextView) AppHelpers.findChildViewById(view, id);
            if (accountMoneyText == null) break missing;
            id = R.id.earn_daily_tv_account_number;
            TextView accountNumberText = (TextView) AppHelpers.findChildViewById(view, id);
            if (accountNumberText == null) break missing;
            id = R.id.earn_daily_tv_account_title;
            if ((TextView) AppHelpers.findChildViewById(view, id) == null) break missing;
            id = R.id.earn_daily_tv_record_list;
            TextView recordListText = (TextView) AppHelpers.findChildViewById(view, id);
            if (recordListText == null) break missing;
            id = R.id.earn_daily_tv_withdraw_condition_content;
            TextView conditionContentText = (TextView) AppHelpers.findChildViewById(view, id);
            if (conditionContentText == null) break missing;
            id = R.id.earn_daily_tv_withdraw_condition_num;
            TextView conditionNumText = (TextView) AppHelpers.findChildViewById(view, id);
            if (conditionNumText == null) break missing;
            id = R.id.earn_daily_tv_withdraw_tips_content;
            TextView tipsContentText = (TextView) AppHelpers.findChildViewById(view, id);
            if (tipsContentText == null) break missing;
            id = R.id.earn_daily_tv_withdraw_tips_title;
            TextView tipsTitleText = (TextView) AppHelpers.findChildViewById(view, id);
            if (tipsTitleText == null) break missing;
            id = R.id.earn_daily_view_system_bar;
            View systemBar = AppHelpers.findChildViewById(view, id);
            if (systemBar == null) break missing;
            id = R.id.top_eran_tips_layout;
            ViewFlipper tipsFlipper = (ViewFlipper) AppHelpers.findChildViewById(view, id);
            if (tipsFlipper == null) break missing;

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            RelativeLayout root = (RelativeLayout) view;
            // DetailPageBinding uses generic field names, so which of these views ends up in
            // fields such as primaryButton, secondaryButton or textFifth is fixed only by this
            // argument order.
            binding = new DetailPageBinding(root, goInviteButton, withdrawButton,
                    tipsCard, coinIcon, inviteSufficientIcon, recordListIcon, accountOtherLayout,
                    conditionLayout, aboutCharText, accountCoinText, accountCoinOtherText, accountMoneyText,
                    accountNumberText, recordListText, conditionContentText, conditionNumText, tipsContentText,
                    tipsTitleText, systemBar, tipsFlipper);
            return root;
        }
        // Reached only through a break, with id naming the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the account line from session data; this needs binding to have been built by
        // getContentView.
        this.showAccountNumber();
        // This class takes animations, strings and colors from AppContext.context, not from the
        // fragment's own context.
        Context context = AppContext.context;

        binding.flipper.setInAnimation(context, R.anim.earn_daily_viewflipper_in);
        binding.flipper.setOutAnimation(context, R.anim.earn_daily_viewflipper_out);

        // The tips flipper starts hidden even though its in and out animations are set just above.
        binding.flipper.setVisibility(View.GONE);

        // The presenter's loaded target is cast to UserProfile, and each observable field gets its
        // own callback; most of the callbacks hold this fragment so they can update it.
        UserProfile userData = (UserProfile) presenter.getLoadedTarget();
        userData.address.addListener(new WithdrawInfoCallback(this));
        userData.items.addListener(new app.gain.ListCallback());
        userData.lastName.addListener(new WithdrawAmountCallback(this));
        userData.email.addListener(new WithdrawTextCallback(this));

        userData.firstName.addListener(new SourceCallback(this));
        userData.phone.addListener(new RefreshCallback(this));
        userData.city.addListener(new DialogCallback(this));
        userData.country.addListener(new LogCallback());

        // Stateless handlers are shared singletons; only the withdraw and rules listeners hold
        // this fragment.
        binding.textSixth.setOnClickListener(InviteClickListener.INSTANCE);
        binding.imageThird.setOnClickListener(InviteTipClickListener.INSTANCE);
        binding.secondaryButton.setOnClickListener(new WithdrawClickListener(this));
        binding.primaryButton.setOnClickListener(TabSwitchClickListener.INSTANCE);

        // The rules text lives in the header view, so this step depends on createHeaderView having
        // run.
        TextView withdrawRules = headerBinding.withdrawRulesText;
        withdrawRules.setOnClickListener(new ShowInfoDialogListener(this));
    }

    @Override
    public final void onVisible(boolean isFirstVisible) {
        ArrayList list = OfferEventTracker.id2;
        // Track entering the tab
        OfferEventTracker.enqueue("tab_enter", new int[]{2}, -1);

        // Each time the tab is shown, the button and tips card are reset to the no-selection
        // state.
        updateUi(null);
        // When offline, the screen stays in that reset state and no empty Result is forwarded.
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        forwardToView(new Result.Empty());
    }

    @Override
    public final void onInvisible() {
    }

    @Override
    public final void onItemClicked(Parcelable parcelable) {
        // Selecting a grid item re-renders the controls for that option; the cast assumes every
        // list item is a RewardOption.
        updateUi((RewardOption) parcelable);
    }

    @Override
    public final GainPageFactory createPresenter() {
        return new GainPageFactory(this);
    }

    @Override
    public final AbstractRequest createRequest() {
        // createPresenter and createRequest each build their own GainPageFactory instance.
        return new GainPageFactory(this);
    }

    @Override
    public final View createHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.earn_daily_view_header_gain, null, false);
        int id;
        missing:
        {
            id = R.id.earn_daily_tv_withdraw_arrive_tips;
            TextView arriveTipsText = (TextView) AppHelpers.findChildViewById(view, id);
            if (arriveTipsText == null) break missing;
            id = R.id.earn_daily_tv_withdraw_rules;
            TextView rulesText = (TextView) AppHelpers.findChildViewById(view, id);
            if (rulesText == null) break missing;

            LinearLayout root = (LinearLayout) view;
            // Kept so that onViewCreated can attach the rules-dialog listener to the rules text.
            headerBinding = new HeaderBinding(root, arriveTipsText, rulesText);
            return root;
        }
        // The header lookups fail in the same way as the content view, naming the missing ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Renders the controls for one selected option, or for none when item is null. The withdraw
     * button is enabled only when the item is selected and userAccount is loaded. The tips card is
     * shown only for a selected item that has a tip title, tip content or an invite requirement
     * above zero.
     */
    public final void updateUi(RewardOption item) {
        // Guards against calls made before getContentView has built the binding.
        if (binding == null) return;
        // The card is hidden up front; in the showing case it reappears only through the
        // ShowCardRunnable posted below.
        binding.cardView.setVisibility(View.GONE);
        UserBalance userAccount = this.userAccount;
        // Example: a selected item while userAccount is still null leaves the button disabled,
        // even though the label below already reflects the item.
        boolean clickAble = item != null && userAccount != null && item.isSelected();
        View secondaryButton = binding.secondaryButton;
        if (clickAble) {
            secondaryButton.setClickable(true);
            secondaryButton.setEnabled(true);
        } else {
            secondaryButton.setClickable(false);
            secondaryButton.setEnabled(false);
        }

        // The same view as secondaryButton, held as a TextView so that its label can be set.
        TextView buttonText = binding.secondaryButton;

        if (item != null && item.isSelected()) {
            // Level 1 and any unlisted value get the gain label; levels 2, 3 and 4 get the
            // invitation-earn label.
            int type = RewardLevelResolver.resolveLevel(item);
            StringBuffer buffer = new StringBuffer();
            switch (type) {
                case 1:
                    buffer.append(AppContext.context.getString(R.string.earn_daily_main_tab_gain));
                    break;
                case 2:
                    buffer.append(AppContext.context.getString(R.string.earn_daily_profile_bt_invitation_earn));
                    break;
                case 3:
                case 4:
                    buffer.append(AppContext.context.getString(R.string.earn_daily_profile_bt_invitation_earn));
                    break;
                default:
                    buffer.append(AppContext.context.getString(R.string.earn_daily_main_tab_gain));
                    break;
            }
            buttonText.setText(buffer.toString());
            // Levels 3 and 4 also append a second line made of the insufficient-coin text in
            // parentheses, sized at 12 dp, so the button shows two lines.
            if (type == 3 || type == 4) {
                String addString = androidx.activity.result.StringBuilders.of("(")
                        .append(AppContext.context.getString(R.string.earn_daily_gain_insufficient_coin)).append(")")
                        .toString();
                SpannableString insufficientCoin = new SpannableString(addString);
                // The span covers the whole added string, parentheses included; because setText
                // above replaces the earlier label, the extra line does not pile up across calls.
                insufficientCoin.setSpan(new AbsoluteSizeSpan(12, true), 0, addString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                buttonText.append("\n");
                buttonText.append(insufficientCoin);
            }
        } else {
            // With no selected item the button goes back to the plain gain label, which also drops
            // any extra line.
            buttonText.setText(AppContext.context.getString(R.string.earn_daily_main_tab_gain));
        }

        FragmentActivity activity = this.getActivity();
        DetailPageBinding detailBinding = this.binding;
        TextView textSeven = detailBinding.textSeventh;
        TextView inviteNum = detailBinding.textEighth;
        View inviteButton = detailBinding.primaryButton;
        ImageView inviteOk = detailBinding.imageSecond;
        View rlNumber = detailBinding.relativeLayout;
        TextView tipTitle = detailBinding.textTenth;
        TextView tipContent = detailBinding.textNinth;
        CardView cardView = detailBinding.cardView;
        // Example: a selected item with an empty title and empty content but an invite requirement
        // of 3 still shows the card, with only the invite row visible.
        boolean tipStatus = item != null && (!TextUtils.isEmpty(item.getTipsContent()) || !TextUtils.isEmpty(item.getTipsTitle()) || item.getInviteNum() > 0) && item.isSelected();
        if (tipStatus) {
            // The invite-count row appears only when the option requires at least one invite.
            if (item.getInviteNum() > 0) {
                rlNumber.setVisibility(View.VISIBLE);
            } else {
                rlNumber.setVisibility(View.GONE);
            }

            String title = item.getTipsTitle();
            if (!TextUtils.isEmpty(title)) {
                tipTitle.setVisibility(View.VISIBLE);
                tipTitle.setText(title);
            } else {
                tipTitle.setVisibility(View.GONE);
            }

            String content = item.getTipsContent();
            if (!TextUtils.isEmpty(content)) {
                tipContent.setVisibility(View.VISIBLE);
                tipContent.setText(content);
            } else {
                tipContent.setVisibility(View.GONE);
            }

            // Posted 50 ms later instead of being shown at once, because the card was hidden at
            // the top of this method.
            cardView.postDelayed(new ShowCardRunnable(activity, cardView), 50L);
            UserInfo userInfo = SessionConfig.baseInfo;
            StringBuffer textSevenBuffer = new StringBuffer();
            // Joins the invitation label, the required invite count and the friends label,
            // separated by spaces.
            textSevenBuffer.append(AppContext.context.getString(R.string.earn_daily_main_tab_invitation)).append(" ").append(item.getInviteNum()).append(" ").append(AppContext.context.getString(R.string.earn_daily_invitation_record_row_friends));
            textSeven.setText(textSevenBuffer.toString());
            StringBuffer textSeventBuffer = new StringBuffer();
            // Missing session info counts as zero invites. Example: 2 invited of 5 needed shows
            // "2/5" in red with the go-invite button; 5 of 5 shows "5/5" in the normal content
            // color with the sufficient icon.
            int invitedNum = userInfo == null ? 0 : userInfo.getInviteNum();
            textSeventBuffer.append(invitedNum).append("/").append(item.getInviteNum());
            inviteNum.setText(textSeventBuffer.toString());

            RelativeLayout.LayoutParams layoutParams = null;
            // Only RelativeLayout params can carry the LEFT_OF rule; with any other params the
            // count keeps its current position.
            if (inviteNum.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                layoutParams = (RelativeLayout.LayoutParams) inviteNum.getLayoutParams();
            }
            int needInviteNum = item.getInviteNum();
            // A requirement of 0 always counts as met, although the row is hidden in that case.
            boolean flag = invitedNum >= needInviteNum;
            if (flag) {
                inviteNum.setTextColor(AppContext.context.getColor(R.color.earn_daily_base_text_content));
                textSeven.setTextColor(AppContext.context.getColor(R.color.earn_daily_base_text_content));
                inviteButton.setVisibility(View.GONE);
                inviteOk.setVisibility(View.VISIBLE);
                if (layoutParams != null) {
                    // The count is anchored to the left of the sufficient icon, which is the view
                    // left visible in this branch.
                    layoutParams.removeRule(0);
                    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.earn_daily_iv_invite_sufficient);
                }
            } else {
                inviteNum.setTextColor(AppContext.context.getColor(R.color.earn_daily_base_text_red));
                textSeven.setTextColor(AppContext.context.getColor(R.color.earn_daily_base_text_red));
                inviteButton.setVisibility(View.VISIBLE);
                inviteOk.setVisibility(View.GONE);
                if (layoutParams != null) {
                    layoutParams.removeRule(0);
                    // In this branch the count is anchored to the left of the go-invite button,
                    // which is now visible.
                    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.earn_daily_btn_go_invite);
                }
            }

            if (layoutParams != null) {
                // Reassigning the params makes the view apply the changed rules on its next layout
                // pass.
                inviteNum.setLayoutParams(layoutParams);
            }
        } else {
            // Also reached for an unselected item or one with no tips and no invite requirement.
            cardView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the account label followed by the session's bank account, or hides the line when there
     * is no session info or the account is empty. In the hidden case accountNumber keeps whatever
     * value it had before.
     */
    public final void showAccountNumber() {
        UserInfo userInfo = SessionConfig.baseInfo;
        boolean isAccountEmpty = userInfo == null || TextUtils.isEmpty(userInfo.getBankAccount());
        if (!isAccountEmpty) {
            this.accountNumber = userInfo.getBankAccount();
            binding.textFifth.setVisibility(View.VISIBLE);
            binding.textFifth.setText(AppContext.context.getResources().getString(R.string.earn_daily_gain_account_number) + userInfo.getBankAccount());
        } else {
            binding.textFifth.setVisibility(View.GONE);
        }
    }

    /**
     * List binder for this fragment: its constructor disables the footer and load-more, it lays
     * items out in a vertical three-column grid, and it uses plain white full-width views for the
     * error and footer slots.
     */
    public static final class PlaceholderAdapter extends FragmentListBinder<GainFragment, RewardOption, GainPageFactory> {

        public PlaceholderAdapter(GainFragment fragment) {
            super(fragment);
            // Set after super(...) returns, so any defaults the base constructor assigned are
            // overwritten.
            footerEnabled = false;
            loadMoreEnabled = false;
        }

        @Override
        public final View createErrorView() {
            // The error slot is a bare white view with no message or children.
            View view = new View(getContext());
            view.setBackgroundColor(Color.WHITE);

            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            return view;
        }

        @Override
        public final RecyclerView.LayoutManager createLayoutManager() {
            // Three spans per row; with vertical orientation the items fill rows of three and the
            // list scrolls downward.
            GridLayoutManager layoutBuilder = new GridLayoutManager(AppContext.context, 3);
            layoutBuilder.setOrientation(RecyclerView.VERTICAL);
            return layoutBuilder;
        }

        @Override
        public final View createFooterView() {
            // The footer is built the same way as the error view, although footerEnabled is false.
            View view = new View(this.getContext());

            view.setBackgroundColor(Color.WHITE);

// Set layout params (full width, height auto)
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));

            return view;
        }
    }
}

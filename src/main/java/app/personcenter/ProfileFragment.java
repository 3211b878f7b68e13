/*
 * Profile tab screen: getContentView builds the view binding by hand, and onViewCreated sizes the
 * system-bar spacer, registers for asset and base-info events, wires click listeners and
 * subscribes observers to the presenter's view model. onClick routes each tap by view identity:
 * the two buttons post a tab-switch event and finish the activity, the rows open the invite-code
 * dialog, the privacy page or the language dialog, the header starts a user-requested update
 * check, and the invite-code label copies the code. onVisible runs a silent update check, logs a
 * tab-enter event and refreshes account fields. Every handler reads binding, so all of them depend
 * on getContentView having run first.
 */
package app.personcenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norsaren.promote.R;
import com.brirotix.offer.main.ui.NorsaRenWebViewActivity;
import com.brirotix.offer.main.widget.GradientTextView;

import app.account.OfferEventTracker;
import app.ad.ToastHelper;
import app.ads.core.TextFormatter;
import app.binding.ProfileScreenBinding;
import app.binding.TaskItemBinding;
import app.config.SessionConfig;
import app.context.AppContext;
import app.dialog.PresenterFragment;
import app.norsaren.AppUpdateDialog;
import app.events.DeviceUtils;
import app.events.EventBus;
import app.events.ScreenUtils;
import app.holder.Flag;
import app.invite.vm.Index;
import app.invite2.InviteCodeDialog;
import app.model4.AppConfig;
import app.model4.ShareInfo;
import app.model4.UserBalance;
import app.model4.UserInfo;
import app.reflect.AppUtils;
import app.task3.UpdateFactory;

public class ProfileFragment extends PresenterFragment implements View.OnClickListener, EventBus.EventListener {
    /**
     * Set only in getContentView; every other method here dereferences it without a null check.
     */
    public ProfileScreenBinding binding;
    /**
     * Last invite-code dialog created; kept so that a tap while it is still showing does not open
     * a second one.
     */
    public InviteCodeDialog infoDialog;
    public long lastRefreshTime;
    public int lastState;
    /**
     * Filled by bindAccountInfo and copied on a tap of the invite-code label; while it is still
     * empty, a tap shows the copy-failed toast.
     */
    public String inviteCode = "";
    /**
     * Last language dialog created; kept for the same single-instance check as infoDialog.
     */
    public LanguageDialog languageDialog;
    public AppUpdateDialog updateDialog;

    @Override
    public void onClick(View v) {
        // Views are compared by reference in a fixed order and only the first match acts; a tap on
        // an unmatched view does nothing.
        if (v == binding.firstButton) {
            // Posts the tab-switch event with a tab id, then finishes the host activity; the
            // finish is skipped when the fragment is detached.
            EventBus.post("MainActivity_TARGET_SHOW_TAB", 10000);
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (v == binding.secondButton) {
            EventBus.post("MainActivity_TARGET_SHOW_TAB", 10001);
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (v == (RelativeLayout) binding.firstItem.contentLayout) {
            // The invite-code dialog opens only while the fragment is attached and no earlier one
            // is still showing; otherwise the tap is ignored.
            if (getActivity() != null
                    && (infoDialog == null || !infoDialog.isShowing())) {
                infoDialog = new InviteCodeDialog(getActivity());
                infoDialog.show();
            }
        } else if (v == (RelativeLayout) binding.thirdItem.contentLayout) {
            // Without account info, or with an empty privacy URL, the privacy row does nothing.
            if (SessionConfig.accountInfo != null && !TextUtils.isEmpty(SessionConfig.accountInfo.getPrivacyUrl())) {
                NorsaRenWebViewActivity.startPage(SessionConfig.accountInfo.getPrivacyUrl(), "", "", "", "");
            }
        } else if (v == (RelativeLayout) binding.secondItem.contentLayout) {
            if (getActivity() != null
                    && (languageDialog == null || !languageDialog.isShowing())) {
                // RefreshCallback receives the chosen locale after LanguageSelectCallback has
                // dismissed the dialog.
                languageDialog = new LanguageDialog(getActivity(), new RefreshCallback(this));
                languageDialog.show();
            }
        } else if (v == binding.headerLayout) {
            // Update check started by the user
            Flag.FlagHolder request = new Flag.FlagHolder();
            // enabled set to true marks the check as started by the user; onVisible sends the same
            // request type with enabled set to false.
            request.enabled = true;
            forwardToView(request);
        } else if (v == binding.gradientTitle) {
            // Both a non-empty code and a successful clipboard copy are needed for the success
            // toast; if either fails, the failure toast is shown.
            if (!TextUtils.isEmpty(inviteCode)
                    && AppUtils.copyToClipboard(AppContext.context, inviteCode)) {
                ToastHelper.showToastById(R.string.earn_daily_invitation_copy_my_code_success_toast);
            } else {
                ToastHelper.showToastById(R.string.earn_daily_invitation_copy_my_code_failed_toast);
            }
        } else if (v == binding.avatarImage) {
            // This view is bound from the close icon id, so tapping it ends the host activity
            // through the guarded closeActivity.
            closeActivity();
        }
    }

    @Override
    public void onEvent(String name, Object... args) {
        // Both events are registered in onViewCreated. The base-info branch runs only if that
        // event is delivered with at least one argument.
        if ("GlobalTarget_TARGET_ACCOUNT_ASSETS_CHANGE".endsWith(name)) {
            // Rebinds from the same SessionConfig source used on creation, so the displayed amount
            // follows the latest asset state.
            bindAssets(SessionConfig.accountAssetsListener);
        } else if ("GlobalTarget_TARGET_BASE_INFO_CHANGE".endsWith(name) && args != null && args.length != 0) {
            // The event arguments only gate this branch; the shown data comes from
            // SessionConfig.baseInfo.
            UserInfo info = SessionConfig.baseInfo;
            // Once a parent code exists, the invite row shows it, hides its arrow and stops being
            // clickable, so the invite-code dialog can no longer be opened from it.
            if (info != null && !TextUtils.isEmpty(info.getParentCode())) {
                ((TextView) binding.firstItem.descView).setText(info.getParentCode());
                ((TextView) binding.firstItem.descView).setVisibility(View.VISIBLE);
                binding.firstItem.arrowIcon.setVisibility(View.GONE);
                ((RelativeLayout) binding.firstItem.contentLayout).setClickable(false);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The spacer view gets exactly the status bar height, so the content below starts under
        // the system bar.
        int height = ScreenUtils.getStatusBarHeight(AppContext.context);
        ViewGroup.LayoutParams params = binding.footerDivider.getLayoutParams();
        params.height = height;
        binding.footerDivider.setLayoutParams(params);

        // Registers both events handled in onEvent.
        EventBus.register(this, "GlobalTarget_TARGET_ACCOUNT_ASSETS_CHANGE");
        EventBus.register(this, "GlobalTarget_TARGET_BASE_INFO_CHANGE");

        binding.avatarImage.setOnClickListener(this);
        binding.gradientTitle.setOnClickListener(this);

        // Initial bind with the current assets, so the amount shows before any change event
        // arrives.
        bindAssets(SessionConfig.accountAssetsListener);

        binding.firstButton.setOnClickListener(this);
        binding.secondButton.setOnClickListener(this);

        ((TextView) binding.firstItem.titleView).setText(R.string.earn_daily_profile_item_friend_invitation_code);
        // Each of the three rows gets its title, a visible arrow and this fragment as its click
        // listener; onClick tells them apart by their content layouts.
        binding.firstItem.arrowIcon.setVisibility(View.VISIBLE);
        ((RelativeLayout) binding.firstItem.contentLayout).setOnClickListener(this);
        ((TextView) binding.thirdItem.titleView).setText(R.string.earn_daily_profile_item_privacy_policy);
        binding.thirdItem.arrowIcon.setVisibility(View.VISIBLE);
        ((RelativeLayout) binding.thirdItem.contentLayout).setOnClickListener(this);
        ((TextView) binding.secondItem.titleView).setText(R.string.earn_daily_profile_item_language);
        binding.secondItem.arrowIcon.setVisibility(View.VISIBLE);
        ((RelativeLayout) binding.secondItem.contentLayout).setOnClickListener(this);
        // The update row is labelled as a check-update action, and its right-hand text shows the
        // installed version name.
        binding.dateText.setText(R.string.earn_daily_profile_item_check_update);
        String versionName = DeviceUtils.getVersionName(AppContext.context);
        binding.statusText.setText(versionName);
        binding.statusText.setVisibility(View.VISIBLE);
        binding.headerLayout.setOnClickListener(this);
        // Long presses on this label go to SecretTapListener, which holds this fragment.
        binding.rankText.setOnLongClickListener(new SecretTapListener(this));
        // The presenter is cast to UpdateFactory, the type createPresenter returns; when
        // getLoadedTarget returns null, no observers are attached and the three streams are not
        // followed.
        Index viewModel = (Index) ((UpdateFactory) presenter).getLoadedTarget();
        if (viewModel != null) {
            // Three observers, each holding this fragment, are added to the view model's three
            // streams.
            viewModel.first.addListener(new AccountAssetsObserver(this));
            viewModel.second.addListener(new NoticeObserver(this));
            viewModel.third.addListener(new UpdateObserver(this));
        }
    }

    @Override
    public void onVisible(boolean visible) {
        // Silent update check
        Flag.FlagHolder request = new Flag.FlagHolder();
        // enabled set to false marks this as the silent check that runs each time the tab becomes
        // visible.
        request.enabled = false;
        forwardToView(request);
        OfferEventTracker.enqueue("tab_enter", new int[]{4}, -1);
        // Refreshes invite code, income and card visibility from the current base info; when that
        // is null, nothing changes.
        bindAccountInfo(SessionConfig.baseInfo);
        AppConfig accountInfo = SessionConfig.accountInfo;
        if (accountInfo != null) {
            // When there is no account info, this text keeps its previous value.
            binding.coinsText.setText(accountInfo.getServiceEmail());
        }
    }

    @Override
    public View getContentView() {
        View root = getLayoutInflater().inflate(R.layout.earn_daily_fragment_profile, null, false);
        // id always holds the latest looked-up id, so the exception at the end names the first
        // missing view. Views that are only tested for existence and not kept are still required.
        int id;
        id = R.id.earn_daily_bt_earn_money;
        Button firstButton = (Button) androidx.appcompat.widget.AppHelpers.findChildViewById(root, id);
        if (firstButton != null) {
            id = R.id.earn_daily_bt_invitation_earn;
            Button secondButton = (Button) androidx.appcompat.widget.AppHelpers.findChildViewById(root, id);
            if (secondButton != null) {
                id = R.id.earn_daily_header;
                if (androidx.appcompat.widget.AppHelpers.findChildViewById(root, id) != null) {
                    id = R.id.earn_daily_iv_close;
                    ImageView avatarImage = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, id);
                    if (avatarImage != null) {
                        id = R.id.earn_daily_iv_head_icon;
                        if (androidx.appcompat.widget.AppHelpers.findChildViewById(root, id) != null) {
                            id = R.id.earn_daily_line;
                            View line = androidx.appcompat.widget.AppHelpers.findChildViewById(root, id);
                            if (line != null) {
                                id = R.id.earn_daily_ll_check_update;
                                RelativeLayout footerLayout = (RelativeLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(root, id);
                                if (footerLayout != null) {
                                    id = R.id.earn_daily_ll_invitation_code;
                                    View firstItemView = androidx.appcompat.widget.AppHelpers.findChildViewById(root, id);
                                    if (firstItemView != null) {
                                        // Each of the three rows is bound with TaskItemBinding,
                                        // which gives it the title, description, arrow and content
                                        // layout used elsewhere in this class.
                                        TaskItemBinding firstItem = TaskItemBinding.bind(firstItemView);
                                        id = R.id.earn_daily_ll_language;
                                        View secondItemView = androidx.appcompat.widget.AppHelpers.findChildViewById(root, id);
                                        if (secondItemView != null) {
                                            TaskItemBinding secondItem = TaskItemBinding.bind(secondItemView);
                                            id = R.id.earn_daily_ll_privacy;
                                            View thirdItemView = androidx.appcompat.widget.AppHelpers.findChildViewById(root, id);
                                            if (thirdItemView != null) {
                                                TaskItemBinding thirdItem = TaskItemBinding.bind(thirdItemView);
                                                id = R.id.earn_daily_ll_setting;
                                                if (androidx.appcompat.widget.AppHelpers.findChildViewById(root, id) != null) {
                                                    id = R.id.earn_daily_ll_update_btn;
                                                    LinearLayout updateButton = (LinearLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(root, id);
                                                    if (updateButton != null) {
                                                        id = R.id.earn_daily_rl_content;
                                                        if (androidx.appcompat.widget.AppHelpers.findChildViewById(root, id) != null) {
                                                            id = R.id.earn_daily_rl_info;
                                                            if (androidx.appcompat.widget.AppHelpers.findChildViewById(root, id) != null) {
                                                                id = R.id.earn_daily_rl_my_invite_code;
                                                                if (androidx.appcompat.widget.AppHelpers.findChildViewById(root, id) != null) {
                                                                    id = R.id.earn_daily_rl_title;
                                                                    if (androidx.appcompat.widget.AppHelpers.findChildViewById(root, id) != null) {
                                                                        id = R.id.earn_daily_root1;
                                                                        CardView coinsLayout = (CardView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, id);
                                                                        if (coinsLayout != null) {
                                                                            id = R.id.earn_daily_root2;
                                                                            if (androidx.appcompat.widget.AppHelpers.findChildViewById(root, id) != null) {
                                                                                id = R.id.earn_daily_root3;
                                                                                if (androidx.appcompat.widget.AppHelpers.findChildViewById(root, id) != null) {
                                                                                    id = R.id.earn_daily_top_line;
                                                                                    View topLine = androidx.appcompat.widget.AppHelpers.findChildViewById(root, id);
                                                                                    if (topLine != null) {
                                                                                        id = R.id.earn_daily_tv_balance_num;
                                                                                        TextView coinsText = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, id);
                                                                                        if (coinsText != null) {
                                                                                            id = R.id.earn_daily_tv_copy_invite_code;
                                                                                            GradientTextView gradientTitle = (GradientTextView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, id);
                                                                                            if (gradientTitle != null) {
                                                                                                id = R.id.earn_daily_tv_income_num;
                                                                                                TextView pointsText = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, id);
                                                                                                if (pointsText != null) {
                                                                                                    id = R.id.earn_daily_tv_my_invite_code;
                                                                                                    TextView levelText = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, id);
                                                                                                    if (levelText != null) {
                                                                                                        id = R.id.earn_daily_tv_my_invite_code_tips;
                                                                                                        TextView rankText = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, id);
                                                                                                        if (rankText != null) {
                                                                                                            id = R.id.earn_daily_tv_service_contact;
                                                                                                            TextView emailText = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, id);
                                                                                                            if (emailText != null) {
                                                                                                                id = R.id.earn_daily_tv_update_button;
                                                                                                                if (androidx.appcompat.widget.AppHelpers.findChildViewById(root, id) != null) {
                                                                                                                    id = R.id.earn_daily_tv_update_right_desc;
                                                                                                                    TextView statusText = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, id);
                                                                                                                    if (statusText != null) {
                                                                                                                        id = R.id.earn_daily_tv_update_title;
                                                                                                                        TextView nameText = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(root, id);
                                                                                                                        if (nameText != null) {
                                                                                                                            id = R.id.earn_daily_view_system_bar;
                                                                                                                            View footerDivider = androidx.appcompat.widget.AppHelpers.findChildViewById(root, id);
                                                                                                                            if (footerDivider != null) {
                                                                                                                                // The root is cast to RelativeLayout, so the
                                                                                                                                // layout's top element must be one.
                                                                                                                                RelativeLayout rootView = (RelativeLayout) root;

                                                                                                                                binding = new ProfileScreenBinding(rootView, firstButton, secondButton, avatarImage, line, footerLayout, firstItem, secondItem, thirdItem, updateButton, coinsLayout, topLine, coinsText, gradientTitle, pointsText, levelText, rankText, emailText, statusText, nameText, footerDivider);

                                                                                                                                return rootView;
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public void closeActivity() {
        Activity activity = getActivity();
        // Activities that are already finishing or destroyed are skipped, so repeated taps do not
        // finish the activity twice.
        if (activity != null &&  !activity.isDestroyed() && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void bindAccountInfo(UserInfo userInfo) {
        // A null user info leaves every field and view as it was.
        if (userInfo == null) return;
        String code = userInfo.getInviteCode();
        // Kept so that a later tap on the invite-code label copies the same code that is shown
        // here.
        this.inviteCode = code;
        binding.pointsText.setText(code);

        ShareInfo shareInfo = userInfo.getShare();
        if (shareInfo != null) {
            // The share text is assembled here but not used further
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(shareInfo.getTitle())) {
                sb.append(shareInfo.getTitle()).append("\n");
            }
            if (!TextUtils.isEmpty(shareInfo.getIntro())) {
                sb.append(shareInfo.getIntro()).append("\n");
            }
            if (!TextUtils.isEmpty(shareInfo.getUrl())) {
                sb.append(shareInfo.getUrl()).append("\n").append(shareInfo.getUrl());
            }
        }

        // Only a positive income is formatted with the local currency; zero or negative shows the
        // plain text "0".
        if (userInfo.getInviteIncome() > 0) {
            String symbol = userInfo.getLocalCurrency();
            binding.levelText.setText(TextFormatter.formatMoney(userInfo.getInviteIncome(), symbol));
        } else {
            binding.levelText.setText("0");
        }
        // A countdown of zero or less hides the card; this method never makes it visible again.
        if (userInfo.getCountdown() <= 0) {
            binding.cardView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the local money balance; a null balance leaves the view unchanged.
     */
    public void bindAssets(UserBalance assets) {
        if (assets == null) {
            return;
        }
        // Same rule as income: a positive amount is formatted with its currency, otherwise "0" is
        // shown.
        if (assets.getLocalMoney() > 0) {
            String output = TextFormatter.formatMoney(assets.getLocalMoney(), assets.getLocalCurrency());
            binding.nameText.setText(output);
        } else {
            binding.nameText.setText("0");
        }
    }

    @Override
    public UpdateFactory createPresenter() {
        // The presenter keeps this fragment, and onViewCreated casts the presenter back to this
        // type to reach its view model.
        return new UpdateFactory(this);
    }
}

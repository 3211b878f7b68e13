/*
 * Builds a settings screen with three tappable rows for invitation code, language and privacy
 * policy, a header showing the version name, and a card whose visibility follows the user's
 * invitation state. getContentView inflates the layout and assembles binding, and onViewCreated
 * then fills it with titles and click listeners, so getContentView must run first. onClick routes
 * each tap by comparing the clicked view with each row's content layout. bindInvitation redraws
 * the invitation row and card from SessionConfig.baseInfo when the fragment becomes visible and
 * when a base-info-change event arrives. onViewCreated registers the fragment for that event.
 */
package app.personcenter;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppHelpers;
import androidx.cardview.widget.CardView;

import com.norsaren.promote.R;
import app.binding.StatsPanelBinding;
import app.binding.TaskItemBinding;
import app.config.SessionConfig;
import app.context.AppContext;
import app.dialog.PresenterFragment;
import app.norsaren.AppUpdateDialog;
import app.events.DeviceUtils;
import app.events.EventBus;
import app.holder.Flag;
import app.invite.vm.Index;
import app.invite2.InviteCodeDialog;
import app.model4.AppConfig;
import app.model4.UserInfo;
import app.task3.UpdateFactory;
import app.presenter.Presenter;
import com.brirotix.offer.main.ui.NorsaRenWebViewActivity;

public class SettingsFragment extends PresenterFragment implements View.OnClickListener, EventBus.EventListener {
    public static final int placeholder = 0;
    /**
     * Set by getContentView and read elsewhere without null checks, so no method that touches it
     * may run before the view is built.
     */
    public StatsPanelBinding binding;
    public AppUpdateDialog loader;
    /**
     * Kept so that a second tap while the dialog is still showing opens nothing new. Once the old
     * dialog is no longer showing, the next tap replaces it with a fresh one.
     */
    public InviteCodeDialog invitationDialog;
    /**
     * Follows the same reuse rule as invitationDialog, for the language picker.
     */
    public LanguageDialog languageDialog;

    /**
     * Dispatches by identity against the views that onViewCreated gave this fragment as click
     * handler. Any other view falls through with no effect.
     */
    @Override
    public final void onClick(View view) {
        StatsPanelBinding statsPanelBinding = binding;
        if (view == (RelativeLayout) statsPanelBinding.firstItem.contentLayout) {
            // getActivity is null once the fragment is detached, and the dialog is built from that
            // activity, so the tap is ignored then.
            if (getActivity() != null) {
                Dialog dialog = invitationDialog;
                if (dialog == null || !dialog.isShowing()) {
                    invitationDialog = new InviteCodeDialog(getActivity());
                    invitationDialog.show();
                }
            }
        } else if (view == (RelativeLayout) statsPanelBinding.thirdItem.contentLayout) {
            // Nothing opens when the account info is absent or its privacy URL is empty. Otherwise
            // the URL is started with three empty strings and a JSON option setting isShowTimer to
            // false.
            AppConfig appConfig = SessionConfig.accountInfo;
            if (appConfig != null && !TextUtils.isEmpty(appConfig.getPrivacyUrl())) {
                String privacyUrl = SessionConfig.accountInfo.getPrivacyUrl();
                int flag = NorsaRenWebViewActivity.DEFAULT_FLAG;
                NorsaRenWebViewActivity.startPage(privacyUrl, "", "", "", "{\"isShowTimer\":false}");
            }
        } else if (view == (RelativeLayout) statsPanelBinding.secondItem.contentLayout) {
            if (getActivity() != null) {
                Dialog dialog = languageDialog;
                if (dialog == null || !dialog.isShowing()) {
                    // Passing this fragment lets a completed language choice finish the fragment's
                    // activity.
                    languageDialog = new LanguageDialog(getActivity(), new LanguageSelectListener(this));
                    languageDialog.show();
                }
            }
        } else if (view == statsPanelBinding.headerLayout) {
            // A header tap passes a flag with enabled set to true to forwardToView, while
            // onVisible passes one with enabled false.
            Flag.FlagHolder flagHolder = new Flag.FlagHolder();
            flagHolder.enabled = true;
            forwardToView(flagHolder);
        }
    }

    /**
     * The check calls endsWith on the constant with event as its argument, and it also requires a
     * non-empty args. The args are not read; the card is redrawn from the current
     * SessionConfig.baseInfo.
     */
    @Override
    public final void onEvent(String event, Object... args) {
        if ("GlobalTarget_TARGET_BASE_INFO_CHANGE".endsWith(event) && args != null && args.length != 0) {
            bindInvitation(SessionConfig.baseInfo);
        }
    }

    /**
     * Needs binding from getContentView. Each row gets its title, a visible arrow and this
     * fragment as click handler, and the header shows the update label and the app version name.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ((TextView) binding.firstItem.titleView).setText(R.string.earn_daily_profile_item_friend_invitation_code);
        binding.firstItem.arrowIcon.setVisibility(View.VISIBLE);
        ((RelativeLayout) binding.firstItem.contentLayout).setOnClickListener(this);
        ((TextView) binding.thirdItem.titleView).setText(R.string.earn_daily_profile_item_privacy_policy);
        binding.thirdItem.arrowIcon.setVisibility(View.VISIBLE);
        ((RelativeLayout) binding.thirdItem.contentLayout).setOnClickListener(this);
        ((TextView) binding.secondItem.titleView).setText(R.string.earn_daily_profile_item_language);
        binding.secondItem.arrowIcon.setVisibility(View.VISIBLE);
        ((RelativeLayout) binding.secondItem.contentLayout).setOnClickListener(this);
        binding.valueText.setText(R.string.earn_daily_profile_item_check_update);
        String versionName = DeviceUtils.getVersionName(AppContext.context);
        binding.titleText.setText(versionName);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.headerLayout.setOnClickListener(this);
        // Registration happens only here, so events sent before the view is created are not
        // received.
        EventBus.register(this, "GlobalTarget_TARGET_BASE_INFO_CHANGE");
        // The cast holds only while presenter is the UpdateFactory returned by createPresenter.
        // When there is no loaded target, no profile observer is attached.
        Index index = (Index) ((UpdateFactory) presenter).getLoadedTarget();
        if (index != null) {
            index.third.addListener(new ProfileInfoObserver(this));
        }
    }

    /**
     * Ignores the value of visible: it always forwards a disabled flag and then refreshes the
     * invitation row from the session's base info.
     */
    @Override
    public final void onVisible(boolean visible) {
        Flag.FlagHolder flagHolder = new Flag.FlagHolder();
        flagHolder.enabled = false;
        forwardToView(flagHolder);
        bindInvitation(SessionConfig.baseInfo);
    }

    /**
     * Inflates without a parent and resolves each required child in a fixed order. missingId is
     * set before each lookup, so the exception names the first absent view. earn_daily_ll_setting,
     * earn_daily_root2, earn_daily_root3 and earn_daily_tv_update_button are only checked for
     * presence and are not kept.
     */
    @Override
    public final View getContentView() {
        View view = getLayoutInflater().inflate(R.layout.earn_daily_fragment_setting, null, false);
        int missingId = R.id.earn_daily_line;
        View line = AppHelpers.findChildViewById(view, R.id.earn_daily_line);
        if (line != null) {
            missingId = R.id.earn_daily_ll_check_update;
            RelativeLayout checkUpdateLayout = (RelativeLayout) AppHelpers.findChildViewById(view, R.id.earn_daily_ll_check_update);
            if (checkUpdateLayout != null) {
                missingId = R.id.earn_daily_ll_invitation_code;
                View invitationCodeView = AppHelpers.findChildViewById(view, R.id.earn_daily_ll_invitation_code);
                if (invitationCodeView != null) {
                    TaskItemBinding invitationCodeBinding = TaskItemBinding.bind(invitationCodeView);
                    missingId = R.id.earn_daily_ll_language;
                    View languageView = AppHelpers.findChildViewById(view, R.id.earn_daily_ll_language);
                    if (languageView != null) {
                        TaskItemBinding languageBinding = TaskItemBinding.bind(languageView);
                        missingId = R.id.earn_daily_ll_privacy;
                        View privacyView = AppHelpers.findChildViewById(view, R.id.earn_daily_ll_privacy);
                        if (privacyView != null) {
                            TaskItemBinding privacyBinding = TaskItemBinding.bind(privacyView);
                            missingId = R.id.earn_daily_ll_setting;
                            if ((LinearLayout) AppHelpers.findChildViewById(view, R.id.earn_daily_ll_setting) != null) {
                                missingId = R.id.earn_daily_ll_update_btn;
                                LinearLayout updateButtonLayout = (LinearLayout) AppHelpers.findChildViewById(view, R.id.earn_daily_ll_update_btn);
                                if (updateButtonLayout != null) {
                                    missingId = R.id.earn_daily_root1;
                                    CardView cardView = (CardView) AppHelpers.findChildViewById(view, R.id.earn_daily_root1);
                                    if (cardView != null) {
                                        missingId = R.id.earn_daily_root2;
                                        if ((CardView) AppHelpers.findChildViewById(view, R.id.earn_daily_root2) != null) {
                                            missingId = R.id.earn_daily_root3;
                                            if ((CardView) AppHelpers.findChildViewById(view, R.id.earn_daily_root3) != null) {
                                                missingId = R.id.earn_daily_tv_update_button;
                                                if ((TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_tv_update_button) != null) {
                                                    missingId = R.id.earn_daily_tv_update_right_desc;
                                                    TextView updateRightDesc = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_tv_update_right_desc);
                                                    if (updateRightDesc != null) {
                                                        missingId = R.id.earn_daily_tv_update_title;
                                                        TextView updateTitle = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_tv_update_title);
                                                        if (updateTitle != null) {
                                                            FrameLayout rootLayout;
                                                            // The root is cast to FrameLayout, so a layout with
                                                            // any other root type throws ClassCastException
                                                            // here.
                                                            FrameLayout result = rootLayout = (FrameLayout) view;
                                                            // Argument order must match the StatsPanelBinding
                                                            // constructor. The invitation, language and privacy
                                                            // rows are each wrapped in a TaskItemBinding.
                                                            binding = new StatsPanelBinding(rootLayout, line, checkUpdateLayout, invitationCodeBinding, languageBinding, privacyBinding, updateButtonLayout, cardView, updateRightDesc, updateTitle);
                                                            return result;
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
        // Reached only after a lookup returned null. For example, if earn_daily_ll_language is
        // absent, missingId still holds that ID and the message ends with its resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * The card is hidden for null info, or when the countdown is zero or less and there is no
     * parent code; otherwise it is shown. For example, countdown 0 with a parent code present
     * still shows the card.
     */
    public final void bindInvitation(UserInfo userInfo) {
        if (userInfo == null) {
            binding.cardView.setVisibility(View.GONE);
        } else if (userInfo.getCountdown() <= 0 && TextUtils.isEmpty(userInfo.getParentCode())) {
            binding.cardView.setVisibility(View.GONE);
        } else {
            binding.cardView.setVisibility(View.VISIBLE);
        }
        // With a parent code, the row becomes a read-only display of that code: new title, code
        // shown, arrow hidden, taps disabled. Otherwise every property is reset to the tappable
        // entry, undoing an earlier bind. For example, countdown 3 with no code gives a visible
        // card and a clickable row.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getParentCode())) {
            ((TextView) binding.firstItem.titleView).setText(R.string.earn_daily_invitation_code_input_title);
            ((TextView) binding.firstItem.descView).setText(userInfo.getParentCode());
            ((TextView) binding.firstItem.descView).setVisibility(View.VISIBLE);
            binding.firstItem.arrowIcon.setVisibility(View.GONE);
            ((RelativeLayout) binding.firstItem.contentLayout).setClickable(false);
        } else {
            ((TextView) binding.firstItem.titleView).setText(R.string.earn_daily_profile_item_friend_invitation_code);
            ((TextView) binding.firstItem.descView).setText("");
            ((TextView) binding.firstItem.descView).setVisibility(View.GONE);
            binding.firstItem.arrowIcon.setVisibility(View.VISIBLE);
            ((RelativeLayout) binding.firstItem.contentLayout).setClickable(true);
        }
    }

    /**
     * onViewCreated casts presenter back to UpdateFactory, so this must keep returning that type.
     */
    @Override
    public final Presenter createPresenter() {
        return new UpdateFactory(this);
    }
}

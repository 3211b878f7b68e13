/*
 * Drives the invitation tab: it inflates and checks the page layout, wires clicks, and hands
 * itself to callbacks that watch the presenter's loaded Detail model. Click handling is split by
 * view id into dialogs, clipboard copies and three share routes. The share routes all read the
 * same string fields (inviteCode, inviteImageData) at click time, and shareHandler is swapped
 * between share kinds as needed. The binding field is assigned only in getContentView, so
 * onViewCreated, onVisible, onClick and the helpers all depend on that method having run first.
 */
package app.invite2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;
import adapter.InvitationRankAdapter;
import app.activity.ActivityStack;
import app.account.OfferEventTracker;
import app.ad.ToastHelper;
import app.binding.ProfileBinding;
import app.config.SessionConfig;
import app.context.AppContext;
import app.info.AppCoreInfo;
import app.invite.vm.Detail;
import app.invite3.InviteRecordFactory;
import app.model2.Result;
import app.model4.AppConfig;
import app.model4.UserInfo;
import app.mvp.Marker;
import app.recycler.loadmore.BaseListAdapter;
import app.reflect.AppUtils;
import app.share.ChooserShare;
import app.share.ShareSender;
import app.share.WhatsAppShare;
import app.signin.SignInStateTask;
import app.task.model.InviteSummary;
import com.brirotix.offer.base.base.list.BaseListFragment;
import com.brirotix.offer.base.base.list.LoadMoreHelper;
import list.view.ListViewBinder;
import com.brirotix.offer.main.ui.invite.InviteRecordActivity;
import com.brirotix.offer.main.widget.GradientTextView;
import com.brirotix.offer.main.widget.InvitationRankTopView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import bridge.ViewBridge;
import guide.FingerGuide;
import app.request.impl.AbstractRequest;
import app.network.NetworkUtils;

public class InvitationFragment extends BaseListFragment<InviteSummary, InviteRecordFactory> implements View.OnClickListener {
    /**
     * 分享处理器
     */
    public ShareSender shareHandler;
    /**
     * 邀请码输入弹窗
     */
    public InviteCodeDialog inputCodeDialog;
    /**
     * 奖励弹窗
     */
    public InvitationIncomeDialog loadingDialog;
    /**
     * 规则弹窗
     */
    public WebDialog rulesDialog;
    /**
     * 页面视图绑定
     */
    public ProfileBinding binding;
    /**
     * 邀请链接（分享文本）
     */
    public String inviteCode = "";
    /**
     * 邀请图片数据 base64
     */
    public String inviteImageData = "";
    public static final int DEFAULT_COUNT = 0;
    /**
     * 用户自己的邀请码
     */
    public String myInviteCode = "";
    /**
     * 邀请规则的web
     */
    public String rulesContent = "";
    public final ViewBridge viewBridge = new ViewBridge(this);

    @Override
    public View getContentView() {
        // With a null parent and attachToRoot false, the inflated root is returned unattached for
        // the caller to place.
        View view = getLayoutInflater().inflate(R.layout.earn_daily_fragment_invitation, null, false);
        // 逐个查找布局中的必需控件，缺少任何一个都抛出异常
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id it
        // looked for, so the code after the block can name the missing view. Reaching the end of
        // the block returns normally instead. For example, if earn_daily_cv_rank is absent, id
        // equals R.id.earn_daily_cv_rank at the break and the exception message ends with that
        // resource name.
        missingId:
        {
            // Several lookups, such as this recycler view, the rank card and the rl_content
            // layout, are only checked for presence and are not passed into the binding.
            id = R.id.earn_daily_base_view_recycler_view;
            if ((RecyclerView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.earn_daily_bg_color;
            View bgColor = androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (bgColor == null) {
                break missingId;
            }
            id = R.id.earn_daily_btn_invite_now;
            Button btnInviteNow = (Button) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (btnInviteNow == null) {
                break missingId;
            }
            id = R.id.earn_daily_cl_invite_info;
            ConstraintLayout clInviteInfo = (ConstraintLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (clInviteInfo == null) {
                break missingId;
            }
            id = R.id.earn_daily_cv_info;
            CardView cvInfo = (CardView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (cvInfo == null) {
                break missingId;
            }
            id = R.id.earn_daily_cv_rank;
            if ((CardView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.earn_daily_cv_share;
            CardView cvShare = (CardView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (cvShare == null) {
                break missingId;
            }
            id = R.id.earn_daily_invite_rank_top_view;
            InvitationRankTopView inviteRankTopView = (InvitationRankTopView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (inviteRankTopView == null) {
                break missingId;
            }
            id = R.id.earn_daily_iv_finger;
            ImageView ivFinger = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (ivFinger == null) {
                break missingId;
            }
            id = R.id.earn_daily_iv_invite;
            ImageView ivInvite = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (ivInvite == null) {
                break missingId;
            }
            id = R.id.earn_daily_line;
            View line = androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (line == null) {
                break missingId;
            }
            id = R.id.earn_daily_ll_input_code_btn;
            if ((LinearLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.earn_daily_ll_invite_ad;
            LinearLayout llInviteAd = (LinearLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (llInviteAd == null) {
                break missingId;
            }
            id = R.id.earn_daily_ll_share_copylink;
            LinearLayout llShareCopylink = (LinearLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (llShareCopylink == null) {
                break missingId;
            }
            id = R.id.earn_daily_ll_share_others;
            LinearLayout llShareOthers = (LinearLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (llShareOthers == null) {
                break missingId;
            }
            id = R.id.earn_daily_ll_share_whatsapp;
            LinearLayout llShareWhatsapp = (LinearLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (llShareWhatsapp == null) {
                break missingId;
            }
            id = R.id.earn_daily_rl_content;
            if ((RelativeLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.earn_daily_rl_input_code;
            RelativeLayout rlInputCode = (RelativeLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (rlInputCode == null) {
                break missingId;
            }
            id = R.id.earn_daily_rl_my_invite_code;
            if ((RelativeLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.earn_daily_tv_copy_invite_code;
            GradientTextView tvCopyInviteCode = (GradientTextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (tvCopyInviteCode == null) {
                break missingId;
            }
            id = R.id.earn_daily_tv_input_code_coin;
            TextView tvInputCodeCoin = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (tvInputCodeCoin == null) {
                break missingId;
            }
            id = R.id.earn_daily_tv_input_code_coin_tips;
            TextView tvInputCodeCoinTips = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (tvInputCodeCoinTips == null) {
                break missingId;
            }
            id = R.id.earn_daily_tv_invite_ad;
            TextView tvInviteAd = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (tvInviteAd == null) {
                break missingId;
            }
            id = R.id.earn_daily_tv_invite_ad_coin;
            TextView tvInviteAdCoin = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (tvInviteAdCoin == null) {
                break missingId;
            }
            id = R.id.earn_daily_tv_invite_income;
            TextView tvInviteIncome = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (tvInviteIncome == null) {
                break missingId;
            }
            id = R.id.earn_daily_tv_invite_income_tip;
            if ((TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.earn_daily_tv_invite_rules;
            TextView tvInviteRules = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (tvInviteRules == null) {
                break missingId;
            }
            id = R.id.earn_daily_tv_invite_user_count;
            TextView tvInviteUserCount = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (tvInviteUserCount == null) {
                break missingId;
            }
            id = R.id.earn_daily_tv_invite_user_count_tip;
            if ((TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.earn_daily_tv_my_invite_code;
            TextView tvMyInviteCode = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id);
            if (tvMyInviteCode == null) {
                break missingId;
            }
            id = R.id.earn_daily_tv_my_invite_code_tips;
            if ((TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, id) == null) {
                break missingId;
            }
            // The layout's root element must be a RelativeLayout, otherwise this cast throws
            // ClassCastException.
            RelativeLayout root = (RelativeLayout) view;
            // Arguments are matched to ProfileBinding's constructor by position. Swapping two
            // views of the same type would still compile but bind the wrong widgets, and the ids
            // in onClick would no longer line up with the fields that get listeners.
            binding = new ProfileBinding(root, bgColor, btnInviteNow, clInviteInfo, cvInfo, cvShare,
                    inviteRankTopView, ivFinger, ivInvite, line, llInviteAd, llShareCopylink, llShareOthers,
                    llShareWhatsapp, rlInputCode, tvCopyInviteCode, tvInputCodeCoin, tvInputCodeCoinTips,
                    tvInviteAd, tvInviteAdCoin, tvInviteIncome, tvInviteRules, tvInviteUserCount, tvMyInviteCode);
            return root;
        }
        // getResourceName turns the numeric id into its "package:type/entry" form for a readable
        // message.
        String missingName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These eight views share one listener. onClick switches on the view id with no default
        // case, so a registered view whose id has no case does nothing when clicked.
        binding.layoutFourth.setOnClickListener(this);
        binding.layoutSecond.setOnClickListener(this);
        binding.layoutThird.setOnClickListener(this);
        binding.textSixth.setOnClickListener(this);
        binding.gradientText.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
        binding.rootLayout.setOnClickListener(this);
        binding.headerLayout.setOnClickListener(this);

        // Callbacks are registered only when the loaded target is a Detail. For any other target,
        // no model updates reach this fragment.
        Marker marker = presenter.getLoadedTarget();
        if (marker instanceof Detail) {
            Detail model = (Detail) marker;
            model.items2.addListener(new RankListCallback(this));
            model.owner.addListener(new UserInfoCallback(this));
            model.parent.addListener(new MemberCardCallback(this));
            model.child.addListener(new InviteRewardCallback(this));
            model.extra.addListener(new WithdrawRewardCallback(this));
        }

        // Shows whatever myInviteCode holds at this moment, which is the empty default unless it
        // was set earlier.
        binding.textEighth.setText(myInviteCode);
        AppConfig config = SessionConfig.accountInfo;
        // When accountInfo is null the coin label keeps its layout text. Otherwise a value of 50
        // is shown as "+50".
        if (config != null) {
            binding.textFirst.setText("+" + config.getBindInviteCoin());
        }

        // Posting queues the task on the UI thread, so it runs after this setup returns rather
        // than during it.
        binding.secondCard.post(new SignInStateTask(this, 1));
    }

    /**
     * firstVisible is ignored, so every visit repeats the tip update, the finger guide refresh and
     * the "tab_enter" event. The event is queued before the network check, so it is recorded even
     * when offline.
     */
    @Override
    public void onVisible(boolean firstVisible) {
        // 更新输入邀请码的提示
        updateInviteCodeTip();

        FingerGuide.refresh(binding.avatarView, binding.actionButton);

        ArrayList<?> eventList = OfferEventTracker.id2;
        OfferEventTracker.enqueue("tab_enter", new int[]{3}, -1);

        // 网络不可用
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        // Reached only when the network is available. Offline, the method returns after the event
        // and nothing is forwarded.
        forwardToView(new Result.Empty());
    }

    @Override
    public void onInvisible() {
    }

    @NonNull
    @Override
    public InviteRecordFactory createPresenter() {
        // createRequest builds a separate InviteRecordFactory, so the presenter and the list
        // loader are two different instances.
        return new InviteRecordFactory(this);
    }


    @Nullable
    @Override
    public BaseListAdapter<InviteSummary, ?> createDataSource() {
        return new InvitationRankAdapter();
    }

    /**
     * The returned binder reads the fragment's recyclerView and listener in its constructor, so
     * both must already be set when this is called.
     */
    @Override
    public LoadMoreHelper.LoadMoreOptions createAdapterFactory() {
        return new InvitationAdapter(this);
    }

    @Override
    public AbstractRequest createRequest() {
        return new InviteRecordFactory(this);
    }

    /**
     * Turns off the inherited state-view and footer flags and returns plain white views that fill
     * the parent in place of a footer and an error view.
     */
    public static final class InvitationAdapter extends ListViewBinder<InviteSummary> {

        public InvitationAdapter(InvitationFragment fragment) {
            super(fragment.recyclerView, fragment.listener);

            stateViewEnabled = false;
            footerEnabled = false;
        }

        @Override
        public View createFooterView() {
            View view = new View(getContext());
            view.setBackgroundColor(Color.WHITE);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
            return view;
        }

        /**
         * The error view is blank white, with no message or retry control.
         */
        @Override
        public View createErrorView() {
            View view = new View(getContext());
            view.setBackgroundColor(Color.WHITE);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
            return view;
        }
    }

    /**
     * Left empty, so tapping a rank row has no effect.
     */
    @Override
    public void onItemClicked(Parcelable data) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.earn_daily_rl_input_code:
                // 输入邀请码
                if (getActivity() == null) {
                    return;
                }
                if (inputCodeDialog != null && inputCodeDialog.isShowing()) {
                    return;
                }

                inputCodeDialog = new InviteCodeDialog(getActivity());
                inputCodeDialog.show();

                break;
            case R.id.earn_daily_btn_invite_now:
                // 邀请按钮
                inviteFriends(true);
                break;
            case R.id.earn_daily_ll_share_copylink:
                // 复制链接
                if (TextUtils.isEmpty(inviteCode)) {
                    ToastHelper.showToastById(R.string.earn_daily_invitation_copy_my_code_failed_toast);
                    return;
                }
                // A failed copy reuses the same toast as the empty case, so the user sees one
                // message for both.
                if (AppUtils.copyToClipboard(AppContext.context, inviteCode)) {
                    ToastHelper.showToastById(R.string.earn_daily_invitation_copy_link_success_toast);
                } else {
                    ToastHelper.showToastById(R.string.earn_daily_invitation_copy_my_code_failed_toast);
                }
                break;
            case R.id.earn_daily_tv_copy_invite_code:
                // 复制邀请码
                if (!TextUtils.isEmpty(myInviteCode)) {
                    if (AppUtils.copyToClipboard(AppContext.context, myInviteCode)) {
                        ToastHelper.showToastById(R.string.earn_daily_invitation_copy_my_code_success_toast);
                    }
                }
                break;
            case R.id.earn_daily_ll_share_others:
                // 分享给好友
                inviteFriends(false);
                break;
            case R.id.earn_daily_ll_share_whatsapp: {
                // 分享给WhatsApp
                if (!(shareHandler instanceof WhatsAppShare)) {
                    // 按需切换为对应的分享方式
                    shareHandler = new WhatsAppShareContent(AppContext.context);
                }
                // The sender is read into a local once, so the whole branch uses one instance.
                // Without a decodable image the branch falls through to sender.share with the text
                // only.
                ShareSender sender = shareHandler;
                String shareText = inviteCode;
                String imageData = inviteImageData;

                // 解析 base64 图片，支持带 data:image 前缀的数据
                Bitmap bitmap;
                try {
                    if (!TextUtils.isEmpty(imageData)) {
                        // For a data URI, split(",")[1] takes the base64 part after the first
                        // comma. With no comma the index throws, the catch sets bitmap to null,
                        // and only text is shared. Invalid base64 throws and is caught the same
                        // way, while bytes that are not an image make decodeByteArray return null.
                        if (imageData.startsWith("data:image")) {
                            byte[] bytes = Base64.decode(imageData.split(",")[1], Base64.DEFAULT);
                            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        } else {
                            byte[] bytes = Base64.decode(imageData, Base64.DEFAULT);
                            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        }
                    } else {
                        bitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    bitmap = null;
                }

                if (bitmap != null) {
                    // 图片保存到 DCIM/appShare 下再分享
                    String fileName = System.currentTimeMillis() + ".png";
                    String savePath = "";
                    if (TextUtils.isEmpty(savePath)) {
                        String[] parts = fileName.split("\\.");
                        String jpgName = parts.length > 0 ? parts[0] + ".jpg" : fileName;
                        // Saves under DCIM/appShare in public external storage.
                        savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                                + "/appShare/" + jpgName;
                    }
                    File file = null;
                    if (!TextUtils.isEmpty(savePath)) {
                        file = new File(savePath);
                        FileOutputStream stream = null;
                        // On a write error file is set back to null, so the share below sends the
                        // text only.
                        try {
                            File parentFile = file.getParentFile();
                            // The return value of mkdirs is not checked. If the folder cannot be
                            // made, createNewFile or the stream constructor throws, and the catch
                            // drops the file.
                            if (!parentFile.exists()) {
                                parentFile.mkdirs();
                            }
                            if (!file.exists()) {
                                file.createNewFile();
                            }
                            stream = new FileOutputStream(file);
                            // JPEG at quality 80, whatever format the decoded image came from.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                        } catch (Exception e) {
                            e.printStackTrace();
                            file = null;
                        } finally {
                            // Flush and close each have their own try, so a failed flush still
                            // lets the stream close.
                            if (stream != null) {
                                try {
                                    stream.flush();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    stream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    try {
                        Uri uri = null;
                        if (file != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(sender.context,
                                        sender.context.getPackageName() + ".fileprovider", file);
                            } else {
                                uri = Uri.fromFile(file);
                            }
                        }
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT, shareText);
                        intent.putExtra("skip_preview", true);
                        if (file != null) {
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            // When an image is attached, both image and text MIME types are
                            // declared. Otherwise the intent is plain text.
                            intent.setType("image/*,text/plain");
                        } else {
                            intent.setType("text/plain");
                        }
                        // Restricts the intent to the sender's package when it has one. An empty
                        // name leaves the target open.
                        if (!TextUtils.isEmpty(sender.getPackageName())) {
                            intent.setPackage(sender.getPackageName());
                        }
                        // Any exception while building or launching the intent ends in the
                        // sender's failure toast. The break below then skips the text-only share.
                        sender.launchIntent(shareText, intent);
                    } catch (Exception e) {
                        sender.showFailureToast();
                    }
                    break;
                }
                sender.share(shareText);
                break;
            }
            case R.id.earn_daily_tv_invite_rules:
                //邀请规则
                if (getActivity() == null || TextUtils.isEmpty(rulesContent)) {
                    return;
                }

                // 弹窗不存在或不在显示，则首次弹出对话框
                if (rulesDialog != null && rulesDialog.isShowing()) {
                    return;
                }

                rulesDialog = new WebDialog(getActivity(), rulesContent);

                rulesDialog.show();
                break;
            case R.id.earn_daily_cl_invite_info:
                //当前的用户的邀请记录
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, InviteRecordActivity.class);
                    activity.startActivity(intent);
                }

                break;
        }
    }

    /**
     * 更新输入邀请码的提示
     */
    public void updateInviteCodeTip() {
        UserInfo userInfo = SessionConfig.baseInfo;
        boolean needTips = userInfo != null && userInfo.getCountdown() > 0 && TextUtils.isEmpty(userInfo.getParentCode());

        if (needTips) {
            binding.headerLayout.setVisibility(View.VISIBLE);
            binding.textSecond.post(new Runnable() {
                @Override
                public void run() {
                    binding.textSecond.setText(AppContext.context.getResources().getText(R.string.earn_daily_invitation_inputcode_tips));
                }
            });
        } else {
            binding.headerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 邀请好友
     */
    public void inviteFriends(boolean isPositiveBtnClick) {
        if (isPositiveBtnClick) {
            long time = System.currentTimeMillis();
            AppCoreInfo.getInstance().putLong("INVITE_BTN_CLICK_TIME", time);
            FingerGuide.refresh(binding.avatarView, binding.actionButton);
        }

        if (!(shareHandler instanceof ChooserShare)) {
            // 按需切换为对应的分享方式
            shareHandler = new ChooserShare(AppContext.context);
        }
        shareHandler.share(inviteCode);

        ArrayList<?> eventList = OfferEventTracker.id2;
        AppUtils.logAnalyticsEvent("invite_click");
        OfferEventTracker.enqueue("invite_click", new int[0], -1);
    }
}

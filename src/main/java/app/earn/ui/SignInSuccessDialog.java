/*
 * Builds and fills a centered daily sign-in success dialog on top of BaseDialog. createContentView
 * inflates the layout, checks that every expected child id exists, and packs the views into an
 * ActionPanelBinding stored in the binding field. initViews then reads that field, so it depends
 * on createContentView having run first. The constructor's final fields drive what initViews
 * shows: the coin amount, an optional subtitle line built from signInDays and customTitle, and a
 * recommended-task card that appears only when a task is given, while createConfig supplies the
 * window settings.
 */
package app.earn.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppHelpers;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsaren.promote.R;

import app.binding.ActionPanelBinding;
import app.binding.BannerCardBinding;
import app.config.SessionConfig;
import app.dialog.style.BaseDialog;
import app.events.HtmlUtils;
import app.image.ImageLoader;
import app.model4.UserInfo;
import app.task.model.TaskInfo;
import util.CompatUtils;

/**
 * SignInSuccessDialog — 每日签到成功弹窗
 */
public final class SignInSuccessDialog extends BaseDialog {
    // 1. 基础数据
    public final long rewardCoins; 
    /**
     * When null or empty, initViews hides the subtitle and ignores customTitle; otherwise this
     * text is placed right after the local currency symbol in the value text.
     */
    public final String signInDays; 
    /**
     * A non-empty value replaces the default sign-in string resource as the subtitle and hides the
     * value text.
     */
    public final String customTitle; 
    /**
     * Null hides the footer layout; otherwise the task's title, desc, coin and icon fill the
     * banner card.
     */
    public final TaskInfo recommendTask; 
    /**
     * Null until createContentView assigns it; initViews dereferences it without a check.
     */
    public ActionPanelBinding binding; 
    
    /**
     * 构造函数
     */
    public SignInSuccessDialog(Activity activity, long coins, String days, String title, TaskInfo task) {
        super(activity);
        this.rewardCoins = coins;
        this.signInDays = days;
        this.customTitle = title;
        this.recommendTask = task;
    }
    
    /**
     * 创建内容视图
     */
    @Override
    public final View createContentView() {
        // Inflated with no parent and attachToRoot false, so the returned view is not attached to
        // any parent here.
        View root = getLayoutInflater().inflate(R.layout.earn_daily_dialog_sign_in_suc_tips, null, false);
        Button actionButton = (Button) requireView(root, R.id.earn_daily_btn_receiver);
        // Results of bare requireView calls are dropped; they only make creation fail fast, naming
        // the resource, when the layout lacks that id.
        requireView(root, R.id.earn_daily_iv_coin);
        requireView(root, R.id.earn_daily_iv_title_icon);
        requireView(root, R.id.earn_daily_layout_content);
        LinearLayout recommendTaskLayout = (LinearLayout) requireView(root, R.id.earn_daily_layout_recommend_task);
        FrameLayout signInInfoLayout = (FrameLayout) requireView(root, R.id.earn_daily_layout_sign_in_info);
        requireView(root, R.id.earn_daily_layout_sign_in_tips);
        // Card children are looked up under this item, so ids such as earn_daily_iv_coin,
        // earn_daily_tv_reward_coin and earn_daily_tv_title, which also occur under root, resolve
        // to the card's copies here.
        View taskItem = requireView(root, R.id.earn_daily_layout_task_item);
        
        // 推荐任务卡片
        requireView(taskItem, R.id.earn_daily_btn_earn_money);
        requireView(taskItem, R.id.earn_daily_content_layout);
        requireView(taskItem, R.id.earn_daily_iv_coin);
        requireView(taskItem, R.id.earn_daily_iv_coin_dis);
        ImageView cornerMark = (ImageView) requireView(taskItem, R.id.earn_daily_iv_corner_mark);
        ImageView logo = (ImageView) requireView(taskItem, R.id.earn_daily_iv_logo);
        requireView(taskItem, R.id.earn_daily_layout_coin);
        requireView(taskItem, R.id.earn_daily_layout_coin_dis);
        requireView(taskItem, R.id.earn_daily_layout_ext_tips);
        requireView(taskItem, R.id.earn_daily_layout_right);
        ConstraintLayout scheduleLayout = (ConstraintLayout) requireView(taskItem, R.id.earn_daily_layout_schedule);
        requireView(taskItem, R.id.earn_daily_layout_schedule_text);
        requireView(taskItem, R.id.earn_daily_tv_all_count);
        requireView(taskItem, R.id.earn_daily_tv_complete_count);
        TextView taskDesc = (TextView) requireView(taskItem, R.id.earn_daily_tv_des);
        requireView(taskItem, R.id.earn_daily_tv_ext_tips);
        TextView taskRewardCoin = (TextView) requireView(taskItem, R.id.earn_daily_tv_reward_coin);
        requireView(taskItem, R.id.earn_daily_tv_reward_coin_dis);
        TextView taskTitle = (TextView) requireView(taskItem, R.id.earn_daily_tv_title);
        View bgBig = requireView(taskItem, R.id.earn_daily_view_bg_big);
        View bgMin = requireView(taskItem, R.id.earn_daily_view_bg_min);
        View schedule1 = requireView(taskItem, R.id.earn_daily_view_schedule_1);
        View schedule2 = requireView(taskItem, R.id.earn_daily_view_schedule_2);
        View schedule3 = requireView(taskItem, R.id.earn_daily_view_schedule_3);
        View schedule4 = requireView(taskItem, R.id.earn_daily_view_schedule_4);
        View schedule5 = requireView(taskItem, R.id.earn_daily_view_schedule_5);
        // taskItem must be a CardView, or this cast throws ClassCastException.
        BannerCardBinding card = new BannerCardBinding((CardView) taskItem, cornerMark, logo, scheduleLayout,
                taskDesc, taskRewardCoin, taskTitle, bgBig, bgMin, schedule1, schedule2, schedule3, schedule4,
                schedule5);
        
        TextView rewardCoinText = (TextView) requireView(root, R.id.earn_daily_tv_reward_coin);
        TextView signInTips = (TextView) requireView(root, R.id.earn_daily_tv_sign_in_tips);
        TextView signInTipsMoney = (TextView) requireView(root, R.id.earn_daily_tv_sign_in_tips_money);
        requireView(root, R.id.earn_daily_tv_title);
        // The inflated root must itself be a LinearLayout; it becomes the binding's root and the
        // returned content view.
        LinearLayout rootLayout = (LinearLayout) root;
        binding = new ActionPanelBinding(rootLayout, actionButton, recommendTaskLayout, signInInfoLayout, card,
                rewardCoinText, signInTips, signInTipsMoney);
        return rootLayout;
    }
    
    /**
     * 查找必需的子视图，缺失时抛出带资源名的异常
     */
    private static View requireView(View parent, int id) {
        // A null result means the id is absent below parent, which the check below turns into an
        // exception.
        View child = AppHelpers.findChildViewById(parent, id);
        if (child == null) {
            // getResourceName yields the "package:type/entry" form, so the message ends with
            // something like id/earn_daily_btn_receiver.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return child;
    }
    
    /**
     * 创建弹窗配置
     */
    @Override
    public final DialogConfig createConfig() {
        DialogConfig config = new DialogConfig();
        config.fullScreen = false;
        config.cancelable = true;
        config.gravity = Gravity.CENTER;
        // Back press can close the dialog, but touches outside cannot, since cancelable is true
        // while canceledOnTouchOutside is false.
        config.canceledOnTouchOutside = false;
        // Width is given as a ratio, 0.83f, rather than as a fixed size.
        config.widthRatio = 0.83f;
        return config;
    }
    
    /**
     * 初始化视图
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void initViews(Bundle savedInstanceState) {
        // 1. 设置标题和价格
        binding.titleText.setText("+".concat(String.valueOf(rewardCoins)));
        
        // 2. 设置副标题和金额信息
        if (!TextUtils.isEmpty(signInDays)) {
            // The subtitle is shown only when signInDays has text, regardless of customTitle.
            binding.subtitleText.setVisibility(View.VISIBLE);
            
            String mainText;
            // Read before the branch, although only the default-title path uses it.
            UserInfo baseInfo = SessionConfig.baseInfo;
            
            if (!TextUtils.isEmpty(customTitle)) {
                mainText = customTitle;
                binding.valueText.setVisibility(View.GONE);
            } else {
                mainText = getContext().getString(R.string.earn_daily_main_page_sign_title);
                binding.valueText.setVisibility(View.VISIBLE);
                
                // A leading space, then the currency, then signInDays; with currency "$" and
                // signInDays "7" the text is " $7".
                String amount = " " + baseInfo.getLocalCurrency() + signInDays;
                binding.valueText.setText(amount);
            }
            
            // mainText is parsed as HTML, so tags in customTitle or the string resource become
            // styling.
            binding.subtitleText.setText(HtmlUtils.fromHtml(mainText));
            
        } else {
            // valueText's visibility is not touched on this path and stays as the layout sets it.
            binding.subtitleText.setVisibility(View.GONE);
        }
        
        // 3. 设置按钮点击
        binding.actionButton.setOnClickListener(new DismissClickListener(this));
        
        // 4. 设置推荐任务
        final TaskInfo currentTask = recommendTask;
        // The task is read once into a final local and reused for every field read and for the
        // click listener.
        if (currentTask == null) {
            binding.footerLayout.setVisibility(View.GONE);
        } else {
            binding.footerLayout.setVisibility(View.VISIBLE);
            
            // innerView is the BannerCardBinding built from taskItem in createContentView.
            BannerCardBinding card = binding.innerView;
            
            // 设置描述文本
            card.footerText.setText(CompatUtils.toSpannedText(currentTask.getTitle()));
            
            // A null or empty desc hides titleText instead of leaving the layout's text in place.
            if (TextUtils.isEmpty(currentTask.getDesc())) {
                card.titleText.setVisibility(View.GONE);
            } else {
                card.titleText.setVisibility(View.VISIBLE);
                card.titleText.setText(CompatUtils.toSpannedText(currentTask.getDesc()));
            }
            
            // 设置金币
            String coinText = "+".concat(String.valueOf(currentTask.getCoin()));
            // A getCoin() of 120 renders as "+120", the same "+" format as the header amount.
            card.subtitleText.setText(coinText);
            
            // 设置分隔线颜色
            card.secondDivider.setBackgroundColor(Color.WHITE);
            // Both divider views get a white background, and contentLayout is hidden, whatever the
            // layout defaults are.
            card.firstDivider.setBackgroundColor(Color.WHITE);
            
            card.contentLayout.setVisibility(View.GONE);
            
            // 加载图标
            ImageLoader.loadRounded(currentTask.getIcon(), card.secondImage);
            // The icon goes only to secondImage through ImageLoader.loadRounded, while firstImage
            // is hidden.
            card.firstImage.setVisibility(View.GONE);
            
            // The whole card is clickable; its listener receives this dialog and the chosen task.
            card.cardView.setOnClickListener(new ClaimClickListener(this, currentTask));
        }
    }
}

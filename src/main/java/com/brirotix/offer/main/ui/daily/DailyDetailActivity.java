/*
 * Shows the detail screen for one daily offer task. It inflates and checks the layout, binds the
 * TaskInfo passed in the intent, and posts the task id to the presenter. A TaskInfoResult replaces
 * the held task and rebinds the views. An ObjectResult marks the task enrolled and calls
 * launchTask, which opens a web view or the installed app, and may send the user to usage-access
 * settings first. The task field is shared by the create, resume, event and launch paths and stays
 * null when the intent carries no task. The header slides up on the first resume and slides down
 * before finish, which suppresses the window transition.
 */
package com.brirotix.offer.main.ui.daily;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppHelpers;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaren.promote.R;
import com.brirotix.offer.base.base.BaseTitleActivity;

import java.util.List;

import app.account.OfferEventTracker;
import app.ad.TaskReporter;
import app.context.AppContext;
import app.binding.HomeBinding;
import util.CompatUtils;
import app.model3.TaskItem;
import app.earn.ui.DailyDetailRefreshListener;
import app.earn.ui.OfferButtonClickListener;
import app.earn.ui.TitleActionClickListener;
import app.events.BackgroundExecutor;
import app.events.DensityUtils;
import app.events.DeviceUtils;
import app.events.EventBus;
import app.events.UsageAccessChecker;
import app.model5.IntDataHolder;
import app.model5.ObjectDataHolder;
import app.image.ImageLoader;
import app.image.ToolbarClickListener;
import app.task.model.SubTask;
import app.task.model.TaskCondition;
import app.task.model.TaskInfo;
import app.presenter.Presenter;
import app.mvp.ResultBox;
import app.mvp.ValueHolder;
import app.norsaren.offer.LimitInfoAdapter;
import app.norsaren.offer.SubOfferAdapter;
import activities.TypedOtherActivityRequest;
import app.request.simple.SimpleResultBox;
import app.task.timer.AppUsageReporter;
import app.task.timer.WebViewLauncher;
import app.util.ToastUtils;

/**
 * 每日任务 详情页
 */
public class DailyDetailActivity extends BaseTitleActivity implements EventBus.EventListener {

    /**
     * Passed as both the enter and the exit resource to overridePendingTransition; 0 means no
     * animation, so finishing plays no default window transition.
     */
    public static final int ANIM_NONE = 0;

    /**
     * Set in createContentView and must be ready before onCreate reaches its list and listener
     * setup; it holds the views found there under the binding's own field names.
     */
    public HomeBinding binding;

    /**
     * Grid of the task's conditions, shown four per row; bindTask refills it.
     */
    public final LimitInfoAdapter gridAdapter = new LimitInfoAdapter();
    /**
     * Vertical list of sub tasks; bindTask refills it on every bind that has sub tasks.
     */
    public final SubOfferAdapter subTaskAdapter = new SubOfferAdapter();

    @Override
    public final void finish() {
        super.finish();
        // Runs after super.finish so the zero transition replaces the default exit animation;
        // slideOutAndFinish relies on this after its own slide.
        overridePendingTransition(ANIM_NONE, ANIM_NONE);
    }

    @Override
    public final Presenter createPresenter() {
        return new TypedOtherActivityRequest(this, 1);
    }

    @Override
    public final View createContentView() {
        // Inflated with no parent. The root must be a FrameLayout, because it is cast to one once
        // every lookup succeeds.
        View root = getLayoutInflater().inflate(R.layout.earn_daily_activity_offer_detail, null, false);
        // 依次查找必需的子视图，缺失时抛出带资源名的异常
        int id = R.id.earn_daily_iv_btn_icon;
        // id is updated before each lookup, so when a lookup returns null it still names that
        // view. For example, if earn_daily_iv_logo is absent, the chain stops there and the
        // exception names that resource. Some views, such as the button icon, main content, reward
        // coin, tasks count and two title texts, are only checked for presence and are not kept.
        if ((ImageView) AppHelpers.findChildViewById(root, R.id.earn_daily_iv_btn_icon) != null) {
            id = R.id.earn_daily_iv_close;
            ImageView ivClose = (ImageView) AppHelpers.findChildViewById(root, R.id.earn_daily_iv_close);
            if (null != ivClose) {
                id = R.id.earn_daily_iv_logo;
                ImageView ivLogo = (ImageView) AppHelpers.findChildViewById(root, R.id.earn_daily_iv_logo);
                if (null != ivLogo) {
                    id = R.id.earn_daily_iv_reason;
                    ImageView ivReason = (ImageView) AppHelpers.findChildViewById(root, R.id.earn_daily_iv_reason);
                    if (null != ivReason) {
                        id = R.id.earn_daily_layout_btn_doing;
                        FrameLayout layoutBtnDoing = (FrameLayout) AppHelpers.findChildViewById(root, R.id.earn_daily_layout_btn_doing);
                        if (null != layoutBtnDoing) {
                            id = R.id.earn_daily_layout_limit_tips;
                            RecyclerView layoutLimitTips = (RecyclerView) AppHelpers.findChildViewById(root,
                                    R.id.earn_daily_layout_limit_tips);
                            if (null != layoutLimitTips) {
                                id = R.id.earn_daily_layout_main_content;
                                if ((NestedScrollView) AppHelpers.findChildViewById(root, R.id.earn_daily_layout_main_content) != null) {
                                    id = R.id.earn_daily_layout_reward_coin;
                                    if ((LinearLayout) AppHelpers.findChildViewById(root, R.id.earn_daily_layout_reward_coin) != null) {
                                        id = R.id.earn_daily_layout_sub_tasks;
                                        RecyclerView layoutSubTasks = (RecyclerView) AppHelpers.findChildViewById(root,
                                                R.id.earn_daily_layout_sub_tasks);
                                        if (null != layoutSubTasks) {
                                            id = R.id.earn_daily_layout_tasks_count;
                                            if ((LinearLayout) AppHelpers.findChildViewById(root, R.id.earn_daily_layout_tasks_count)
                                                    != null) {
                                                id = R.id.earn_daily_tv_all_coin;
                                                TextView tvAllCoin = (TextView) AppHelpers.findChildViewById(root,
                                                        R.id.earn_daily_tv_all_coin);
                                                if (null != tvAllCoin) {
                                                    id = R.id.earn_daily_tv_all_num;
                                                    TextView tvAllNum = (TextView) AppHelpers.findChildViewById(root,
                                                            R.id.earn_daily_tv_all_num);
                                                    if (null != tvAllNum) {
                                                        id = R.id.earn_daily_tv_btn_coin;
                                                        TextView tvBtnCoin = (TextView) AppHelpers.findChildViewById(root,
                                                                R.id.earn_daily_tv_btn_coin);
                                                        if (null != tvBtnCoin) {
                                                            id = R.id.earn_daily_tv_completed_coin;
                                                            TextView tvCompletedCoin = (TextView) AppHelpers.findChildViewById(root,
                                                                    R.id.earn_daily_tv_completed_coin);
                                                            if (null != tvCompletedCoin) {
                                                                id = R.id.earn_daily_tv_completed_num;
                                                                TextView tvCompletedNum = (TextView) AppHelpers.findChildViewById(root,
                                                                        R.id.earn_daily_tv_completed_num);
                                                                if (null != tvCompletedNum) {
                                                                    id = R.id.earn_daily_tv_des;
                                                                    TextView tvDes = (TextView) AppHelpers.findChildViewById(root,
                                                                            R.id.earn_daily_tv_des);
                                                                    if (null != tvDes) {
                                                                        id = R.id.earn_daily_tv_reward_coin_title;
                                                                        if ((TextView) AppHelpers.findChildViewById(root,
                                                                                R.id.earn_daily_tv_reward_coin_title)
                                                                                != null) {
                                                                            id = R.id.earn_daily_tv_steps_desc;
                                                                            TextView tvStepsDesc = (TextView) AppHelpers.findChildViewById(root,
                                                                                    R.id.earn_daily_tv_steps_desc);
                                                                            if (null != tvStepsDesc) {
                                                                                id = R.id.earn_daily_tv_task_count_title;
                                                                                if ((TextView) AppHelpers.findChildViewById(root,
                                                                                        R.id.earn_daily_tv_task_count_title)
                                                                                        != null) {
                                                                                    id = R.id.earn_daily_tv_title;
                                                                                    TextView tvTitle = (TextView) AppHelpers.findChildViewById(root,
                                                                                            R.id.earn_daily_tv_title);
                                                                                    if (null != tvTitle) {
                                                                                        id = R.id.earn_daily_view_line;
                                                                                        View viewLine = AppHelpers.findChildViewById(root,
                                                                                                R.id.earn_daily_view_line);
                                                                                        if (null != viewLine) {
                                                                                            FrameLayout rootLayout = (FrameLayout) root;
                                                                                            // Sixteen views, root included, go into the binding
                                                                                            // in this fixed constructor order; the presence-only
                                                                                            // checks above store nothing.
                                                                                            binding = new HomeBinding(rootLayout, ivClose,
                                                                                                    ivLogo, ivReason, layoutBtnDoing,
                                                                                                    layoutLimitTips, layoutSubTasks,
                                                                                                    tvAllCoin, tvAllNum, tvBtnCoin,
                                                                                                    tvCompletedCoin, tvCompletedNum, tvDes,
                                                                                                    tvStepsDesc, tvTitle, viewLine);
                                                                                            return rootLayout;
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
        // Reached only when a lookup returned null; getResourceName turns the last assigned id
        // into its full resource name for the message.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Current task. It first comes from the intent and is then replaced by each non-null
     * successful TaskInfoResult; it stays null when the intent had no task.
     */
    public TaskInfo task;
    /**
     * Dismissed in onResult when an ObjectResult arrives, if it has been set.
     */
    public ProgressDialog progressDialog = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draws content under a transparent status bar. Clearing the translucent flag and adding
        // system bar backgrounds are needed for setStatusBarColor to take effect, and the layout
        // flags extend the view behind the bar.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // Registers for the ad-data-change event that onEvent handles.
        EventBus.register(this, "GlobalTarget_TARGET_AD_DATA_CHANGE_SUCCESS");

        // Four columns for the condition grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        binding.listPrimary.setLayoutManager(gridLayoutManager);
        binding.listPrimary.setAdapter(gridAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.listSecondary.setLayoutManager(linearLayoutManager);
        binding.listSecondary.setAdapter(subTaskAdapter);

        binding.headerContainer.setOnClickListener(new TitleActionClickListener(this, 0));
        binding.imageFirst.setOnClickListener(new DailyDetailRefreshListener(this));
        binding.bottomContainer.setOnClickListener(new OfferButtonClickListener(this));
        binding.imageThird.setOnClickListener(new ToolbarClickListener(this, 1));

        final Intent intent = getIntent();
        if (null != intent) {
            // The key INTENT_DATA_TASK must match the sender's key. A missing extra leaves task
            // null and skips tracking, binding and the detail request.
            task = intent.getParcelableExtra("INTENT_DATA_TASK");
        }
        if (null != task) {
            // Records entry with the task id and shows the passed copy at once. It then posts an
            // IntStateHolder carrying the same id; onResult rebinds whenever a TaskInfoResult
            // comes back.
            OfferEventTracker.enqueue("offerdetail_enter", new int[]{task.getTaskId()}, -1);
            bindTask(task);
            ValueHolder request = new IntDataHolder.IntStateHolder();
            request.value = task.getTaskId();
            postToView(request);

            String pkg = task.getAdPackageName();
            if (!TextUtils.isEmpty(pkg)) {
                // Records whether the advertised app is already installed on entry, so onResume
                // reports no click for an install that happened before this screen opened.
                this.launched = DeviceUtils.isAppInstalled(this, pkg);
            }
        }
    }

    /**
     * Becomes true once the ad package is seen installed; it keeps onResume from reporting a click
     * more than once.
     */
    public boolean launched = false;
    /**
     * Limits the slide-in animation to the first resume.
     */
    public boolean firstResume = true;

    @Override
    public final void onResume() {
        // Detects an install made while the user was away. For example, if the package is absent
        // at onCreate, launched is false; the user installs it and returns, the check now returns
        // true and reportClick runs once. Later resumes skip the check because launched stays
        // true.
        final String pkg = null != task ? task.getAdPackageName() : null;
        if (!TextUtils.isEmpty(pkg)) {
            if (!launched) {
                launched = DeviceUtils.isAppInstalled(this, pkg);
                if (launched) {
                    TaskReporter.reportClick(task);
                }
            }
        }
        if (firstResume) {
            firstResume = false;
            // Starts the header one screen height below its place and moves it to offset 0 in 200
            // ms at linear speed, which gives a slide-up entrance.
            int testOffset = DensityUtils.getScreenHeight(this);
            Animation mAnimationShow = new TranslateAnimation(0, 0, testOffset, 0);
            mAnimationShow.setDuration(200);
            mAnimationShow.setInterpolator(this, android.R.anim.linear_interpolator);
            binding.headerContainer.startAnimation(mAnimationShow);
        }
        // Runs on every resume on the background executor, even when task is null.
        BackgroundExecutor.execute(new AppUsageReporter(task));
        super.onResume();
    }

    @Override
    public final void onResult(final ResultBox resultBox) {
        // Two result kinds are handled: a TaskInfoResult refreshes the task, and an ObjectResult
        // answers the enrol step; any other ResultBox is ignored.
        if (resultBox instanceof ObjectDataHolder.TaskInfoResult) {
            ObjectDataHolder.TaskInfoResult resp = (ObjectDataHolder.TaskInfoResult) resultBox;
            if (resp.hasValue) {
                // A successful result with a null value is ignored, so the previous task and views
                // stay as they were.
                final TaskInfo result = resp.value;
                if (null != result) {
                    this.task = result;
                    bindTask(result);
                }
            } else {
                ToastUtils.show(resp.errorMessage);
            }
        } else if (resultBox instanceof ObjectDataHolder.ObjectResult) {
            // The dialog is dismissed whether the enrol step succeeded or failed.
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
            SimpleResultBox resp = (ObjectDataHolder.ObjectResult) resultBox;
            if (resp.hasValue) {
                // On success the task is marked enrolled and started at once through launchTask; a
                // failure only shows the error message.
                task.setEnrolled();
                launchTask();
            } else {
                ToastUtils.show(resp.errorMessage);
            }
        }
    }

    /**
     * Chooses how to start the task. With no package it opens a web view; with an installed
     * package it reports view and completion and opens the app. Otherwise it opens a web view, but
     * above Android Q (API 29), for a task with non-zero getNeedPermission, only with usage-stats
     * access. For example, on API 30 with needPermission 1 and no access, the user gets a tip
     * toast and the usage-access settings screen instead.
     */
    public final void launchTask() {
        final TaskInfo info = task;
        if (null != info) {
            final String pkg = info.getAdPackageName();
            if (TextUtils.isEmpty(pkg)) {
                WebViewLauncher.openWebView(info);
            } else {
                final Context context = AppContext.context;
                boolean appInstalled = DeviceUtils.isAppInstalled(context, pkg);
                if (appInstalled) {//已安装
                    TaskReporter.reportView(info);
                    TaskReporter.reportComplete(info);
                    DeviceUtils.launchApp(context, pkg);
                } else {
                    // Android Q and lower, or a task whose getNeedPermission is 0, skip the
                    // usage-access check.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || info.getNeedPermission() == 0) {
                        WebViewLauncher.openWebView(info);
                    } else {
                        boolean ret = UsageAccessChecker.hasUsageStatsAccess(AppContext.context);
                        if (ret) {
                            WebViewLauncher.openWebView(info);
                        } else {
                            ToastUtils.show(context.getString(R.string.earn_daily_task_detail_usage_stats_permission_tips));
                            // FLAG_ACTIVITY_NEW_TASK lets the settings screen start from
                            // AppContext.context, which need not be an activity.
                            Intent intent = new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onEvent(final String target, Object... objects) {
        // Handles only the ad-data-change event. The first argument must be a TaskItem, and only a
        // matching task id repeats the detail request made in onCreate, so changes to other tasks
        // are ignored.
        if ("GlobalTarget_TARGET_AD_DATA_CHANGE_SUCCESS".equals(target)) {
            final TaskInfo myTask = this.task;
            if (null != objects && objects.length > 0 && null != myTask) {
                TaskItem result = (TaskItem) objects[0];
                if (result.getTaskId() == myTask.getTaskId()) {
                    ValueHolder request = new IntDataHolder.IntStateHolder();
                    request.value = myTask.getTaskId();
                    postToView(request);
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public final void bindTask(final TaskInfo info) {
        if (null == info) {
            return;
        }
        ImageLoader.loadRounded(info.getIcon(), binding.imageSecond);
        binding.textFooter.setText(CompatUtils.toSpannedText(info.getTitle()));
        binding.textLabel.setText(CompatUtils.toSpannedText(info.getDesc()));
        binding.textAction.setText(String.valueOf(info.getFinishedStep()));
        binding.textSubtitle.setText("/" + info.getSteps());
        binding.textDesc.setText(String.valueOf(info.getGotCoin()));
        binding.textTitle.setText("/" + info.getCoin());
        binding.textHint.setText(CompatUtils.toSpannedText(info.getStepsDesc()));
        binding.textCount.setText("+" + info.getCoin());

        final List<TaskCondition> conditions = info.getConditions();
        // A null or empty list hides its RecyclerView without calling replaceItems, so the adapter
        // keeps its previous items.
        if (null == conditions || conditions.size() == 0) {
            binding.listPrimary.setVisibility(View.GONE);
        } else {
            binding.listPrimary.setVisibility(View.VISIBLE);
            gridAdapter.replaceItems(conditions);
        }

        final List<SubTask> subtasks = info.getSubtaskList();
        if (null == subtasks || subtasks.size() == 0) {
            binding.listSecondary.setVisibility(View.GONE);
        } else {
            binding.listSecondary.setVisibility(View.VISIBLE);
            subTaskAdapter.replaceItems(subtasks);
        }
    }

    /**
     * Reverses the entrance: the header moves from 0 down one screen height in 200 ms. fillAfter
     * keeps it off screen until onAnimationEnd calls finish, whose zero transition avoids a second
     * animation.
     */
    public final void slideOutAndFinish() {
        int testOffset = DensityUtils.getScreenHeight(this);
        TranslateAnimation mAnimationDismiss = new TranslateAnimation(0, 0, 0, testOffset);
        mAnimationDismiss.setDuration(200);
        mAnimationDismiss.setInterpolator(this, android.R.anim.linear_interpolator);
        mAnimationDismiss.setFillAfter(true);
        mAnimationDismiss.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.headerContainer.startAnimation(mAnimationDismiss);
    }
}

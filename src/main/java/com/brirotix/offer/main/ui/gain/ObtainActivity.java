/*
 * Hosts a GainFragment under a common title bar and closes itself when a matching event arrives
 * with arguments. createContentView checks the title bar and the fragment container and keeps both
 * in binding, which onCreate uses to set the title and the back action. The fragment is added only
 * on first creation, since the fragment manager restores it after recreation. The activity
 * registers on EventBus under one key, and onEvent finishes it.
 */
package com.brirotix.offer.main.ui.gain;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppHelpers;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norsaren.promote.R;
import com.brirotix.offer.base.base.BaseAppActivity;

import app.binding.ListFooterBinding;
import app.binding.CommonTitleBinding;
import app.events.EventBus;
import app.events.ScreenUtils;
import app.gain.GainFragment;
import app.gain.ObtainCloseListener;

public class ObtainActivity extends BaseAppActivity implements EventBus.EventListener {

    public ListFooterBinding binding;

    /**
     * Event key passed to EventBus.register and compared in onEvent.
     */
    private static final String TARGET_SHOW_TAB = "MainActivity_TARGET_SHOW_TAB";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setImmersive(this);

        EventBus.register(this, TARGET_SHOW_TAB);

        //获取fragment管理器
        FragmentManager fragmentManager = getSupportFragmentManager();
        //开启事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //添加fragment
        if (savedInstanceState == null) transaction.add(R.id.earn_daily_root_view, new GainFragment());
        //提交事务
        transaction.commit();

        //设置标题
        binding.content.norsaRenTvCommonTitle.setText(R.string.earn_daily_main_tab_gain);
        //返回
        binding.content.norsaRenIvBack.setOnClickListener(new ObtainCloseListener(this));

    }

    @Override
    public final void onEvent(String type, Object... args) {
        // Matches when the key ends with the received type, so a type equal to the key qualifies;
        // an event with null or no arguments is ignored and the activity stays open.
        if (TARGET_SHOW_TAB.endsWith(type)) {
            if (args == null || args.length == 0) return;
            finish();
        }
    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.earn_daily_activity_obtain, null, false);
        // missingId starts at the title bar and moves to the container once the title is found, so
        // the exception names whichever view is absent first.
        int missingId = R.id.earn_daily_layout_title;
        View titleView = AppHelpers.findChildViewById(view, R.id.earn_daily_layout_title);
        if (titleView != null) {
            CommonTitleBinding titleBar = CommonTitleBinding.bind(titleView);
            FrameLayout rootView = (FrameLayout) AppHelpers.findChildViewById(view, R.id.earn_daily_root_view);
            if (rootView != null) {
                LinearLayout root = (LinearLayout) view;
                binding = new ListFooterBinding(root, titleBar, rootView);
                return root;
            }
            missingId = R.id.earn_daily_root_view;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}

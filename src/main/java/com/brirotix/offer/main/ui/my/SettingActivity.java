/*
 * Hosts a SettingsFragment below a common title bar. createContentView checks the title bar and
 * the FrameLayout container and keeps both in binding, which onCreate reads to set the title and
 * the back listener.
 */
package com.brirotix.offer.main.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppHelpers;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norsaren.promote.R;
import com.brirotix.offer.base.base.BaseAppActivity;

import app.binding.ListHeaderBinding;
import app.binding.CommonTitleBinding;
import app.events.ScreenUtils;
import app.personcenter.BackClickListener;
import app.personcenter.SettingsFragment;

public class SettingActivity extends BaseAppActivity {

    /**
     * Set by createContentView; holds the title bar as content, plus the fragment container.
     */
    public ListHeaderBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setImmersive(this);

        //获取fragment管理器
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Both building and committing the transaction are skipped after recreation, since the
        // fragment manager restores the existing SettingsFragment into the container.
        if (savedInstanceState == null) {
            //开启事务
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            //添加fragment
            transaction.add(R.id.earn_daily_root_view, new SettingsFragment());
            //提交事务
            transaction.commit();
        }

        //设置标题
        binding.content.norsaRenTvCommonTitle.setText(R.string.earn_daily_main_tab_profile);
        //返回
        binding.content.norsaRenIvBack.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.earn_daily_activity_setting, null, false);
        // Checks the title bar first, then the container; missingId names whichever is absent
        // first, and both must exist before binding is set.
        int missingId = R.id.earn_daily_layout_title;
        View titleView = AppHelpers.findChildViewById(view, R.id.earn_daily_layout_title);
        if (titleView != null) {
            CommonTitleBinding titleBar = CommonTitleBinding.bind(titleView);
            // The container must be a FrameLayout; onCreate adds the fragment into it.
            FrameLayout rootView = (FrameLayout) AppHelpers.findChildViewById(view, R.id.earn_daily_root_view);
            if (rootView != null) {
                LinearLayout root = (LinearLayout) view;
                binding = new ListHeaderBinding(root, titleBar, rootView);
                return root;
            }
            missingId = R.id.earn_daily_root_view;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}

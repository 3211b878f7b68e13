/*
 * Shows a ProfileFragment inside a FrameLayout root, set directly as the content view after a
 * light status bar is applied.
 */
package com.brirotix.offer.main.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norsaren.promote.R;
import com.brirotix.offer.base.base.BaseAppActivity;

import java.util.Objects;

import app.events.ScreenUtils;
import app.personcenter.ProfileFragment;

/**
 * 我的封装Activity
 */
public class MyActivity extends BaseAppActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenUtils.setLightStatusBar(this);

        //设置视图
        View view = getLayoutInflater().inflate(R.layout.earn_daily_activity_profile, null, false);
        // Throws a NullPointerException carrying "rootView" if inflation returned null; the cast
        // then requires the layout root to be a FrameLayout.
        Objects.requireNonNull(view, "rootView");
        FrameLayout rootView = (FrameLayout) view;
        setContentView(rootView);

        //获取fragment管理器
        FragmentManager fragmentManager = getSupportFragmentManager();
        //开启事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //添加fragment
        transaction.add(R.id.earn_daily_root_view, new ProfileFragment());
        //提交事务
        if (savedInstanceState == null) {
            // The add is built every time but committed only on first creation; after recreation
            // the transaction is dropped and the restored ProfileFragment stays the only copy.
            transaction.commit();
        }
    }

}

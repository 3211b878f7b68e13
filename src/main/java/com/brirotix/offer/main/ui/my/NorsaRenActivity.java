/*
 * Debug screen that shows the values from DeviceUtils.getVersionName and getVersionCode, the
 * session country code and the current user ID, with a long-click listener on the country code
 * text. createContentView checks a button, a checkbox, the title bar and four text views before
 * building binding. onCreate then fills binding from DeviceUtils and SessionConfig and registers
 * this activity as the button's click listener.
 */
package com.brirotix.offer.main.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppHelpers;

import com.norsaren.promote.R;
import com.brirotix.offer.base.base.BaseTitleActivity;

import app.binding.DialogActionsBinding;
import app.binding.TitleBarBinding;
import app.config.SessionConfig;
import app.events.DeviceUtils;
import app.model4.UserInfo;
import app.mvp.ResultBox;
import app.personcenter.CopyCodeLongClickListener;
import app.presenter.Presenter;

/**
 * 内部调试页面
 */
public class NorsaRenActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Built in createContentView from the checked views; onCreate relies on it being set before
     * its setText calls run.
     */
    public DialogActionsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("INNER");
        //版本名
        binding.hintText.setText(DeviceUtils.getVersionName(this));
        //版本号
        binding.valueText.setText(String.valueOf(DeviceUtils.getVersionCode(this)));

        binding.titleText.setText(SessionConfig.countryCode);
        binding.titleText.setOnLongClickListener(new CopyCodeLongClickListener(this));

        // With no user info in the session, the subtitle is set to null, which a TextView shows as
        // empty.
        UserInfo info = SessionConfig.baseInfo;
        if (info != null) {
            binding.subtitleText.setText(String.valueOf(info.getUserId()));
        } else {
            binding.subtitleText.setText(null);
        }


        binding.actionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the view with the save-config ID is handled; clicks from any other view do nothing.
        int id = v.getId();
        if (id == R.id.earn_daily_bt_save_config) {
            binding.checkBox.isSelected();
        }
    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.earn_daily_app_activity_debug, null, false);
        // missingId follows seven lookups in order: button, checkbox, title bar, then the gaid,
        // uid, version code and version name texts; for example, if everything up to the uid view
        // exists but the version code view is missing, the exception names the version code ID.
        int missingId = R.id.earn_daily_bt_save_config;
        Button btSaveConfig = (Button) AppHelpers.findChildViewById(view, R.id.earn_daily_bt_save_config);
        if (btSaveConfig != null) {
            missingId = R.id.earn_daily_cb_india;
            CheckBox cbIndia = (CheckBox) AppHelpers.findChildViewById(view, R.id.earn_daily_cb_india);
            if (cbIndia != null) {
                missingId = R.id.earn_daily_layout_title;
                View titleView = AppHelpers.findChildViewById(view, R.id.earn_daily_layout_title);
                if (titleView != null) {
                    // the title bar is bound only to check its views
                    TitleBarBinding.bind(titleView);
                    missingId = R.id.earn_daily_tv_gaid;
                    TextView gaid = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_tv_gaid);
                    if (gaid != null) {
                        missingId = R.id.earn_daily_tv_uid;
                        TextView uid = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_tv_uid);
                        if (uid != null) {
                            missingId = R.id.earn_daily_tv_version_code;
                            TextView versionCode = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_tv_version_code);
                            if (versionCode != null) {
                                missingId = R.id.earn_daily_tv_version_name;
                                TextView versionName = (TextView) AppHelpers.findChildViewById(view, R.id.earn_daily_tv_version_name);
                                if (versionName != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    binding = new DialogActionsBinding(root, btSaveConfig, cbIndia, gaid, uid, versionCode, versionName);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(s);
    }

    @Override
    public final Presenter createPresenter() {
        return null;
    }

    @Override
    public final void onResult(ResultBox<?> box) {

    }

}

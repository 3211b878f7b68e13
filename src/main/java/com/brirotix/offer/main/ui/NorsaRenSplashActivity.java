/*
 * Splash screen: createContentView inflates the layout and builds the binding. onCreate then
 * attaches a TipsPage helper to the splash icon, shows a spinner that cannot be pulled, and passes
 * the launch intent to NotificationHelper. navigateToMain restores the helper's swapped view and
 * runs a NetCheckTask with a SplashNavigation on a background executor. getLocale picks the
 * activity locale from the stored language, or else from the device default.
 */
package com.brirotix.offer.main.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppHelpers;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norsaren.promote.R;
import com.brirotix.offer.base.base.BaseAppActivity;

import java.util.Locale;

import app.ads.core.SplashBinding;
import app.config.SessionConfig;
import app.events.BackgroundExecutor;
import app.image.TipsPage;
import app.info.AppCoreInfo;
import app.jump.RefreshListener;
import app.locale.LocaleMatcher;
import app.push.NotificationHelper;
import app.refresh.SplashRefreshHandler;
import app.splash.SplashNavigation;
import app.task2.NetCheckTask;
import app.view.ViewReplacer;
import app.view.ViewSwapTarget;

@SuppressLint({"CustomSplashScreen"})
public class NorsaRenSplashActivity extends BaseAppActivity {

    public static final int STATE_INIT = 0;

    public SplashBinding binding;
    public long startTime;
    public TipsPage splashAdHelper;
    public int loadStatus = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LocaleMatcher.init();

        startTime = System.currentTimeMillis();

        // binding must already have been set by createContentView, or this dereference fails.
        splashAdHelper = new TipsPage(this, binding.icon);

        // Disabling the layout blocks the pull gesture, while setRefreshing(true) still shows the
        // spinner.
        binding.refreshLayout.setEnabled(false);
        binding.refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple
        );
        binding.refreshLayout.setRefreshing(true);
        binding.refreshLayout.setOnRefreshListener(new SplashRefreshHandler(this));

        NotificationHelper.parseJumpType(getIntent(), new RefreshListener(this));
    }

    @Override
    public final View createContentView() {
        View root = getLayoutInflater().inflate(R.layout.earn_daily_activity_splash, null, false);
        ImageView icon = (ImageView) AppHelpers.findChildViewById(root, R.id.earn_daily_iv_splash_main);
        if (icon == null) {
            String resourceName = root.getResources().getResourceName(R.id.earn_daily_iv_splash_main);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root itself is the SwipeRefreshLayout, so it is passed to SplashBinding
        // twice, once as the root and once as the refresh layout.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) root;
        binding = new SplashBinding(refreshLayout, icon, refreshLayout);
        return refreshLayout;
    }

    @Override
    public final Locale getLocale() {
        // With no current language, the device default is cached in SessionConfig.locale on the
        // first call and reused after that; otherwise the tag from SessionConfig.getLanguage() is
        // used.
        if (AppCoreInfo.getCurrentLanguage() == null) {
            if (SessionConfig.locale == null) {
                SessionConfig.locale = Locale.getDefault();
            }
            return SessionConfig.locale;
        }
        return Locale.forLanguageTag(SessionConfig.getLanguage().getLanguageCountry());
    }

    public final void navigateToMain() {
        // The helper's pageView is cast to ViewReplacer; when it is null, the restore is skipped
        // and only the network check runs.
        ViewReplacer pageView = (ViewReplacer) splashAdHelper.pageView;
        if (null != pageView) {
            pageView.replaceView(pageView.originalView);
        }
        SplashNavigation navigation = new SplashNavigation(this);
        BackgroundExecutor.execute(new NetCheckTask(navigation, 0));
    }
}

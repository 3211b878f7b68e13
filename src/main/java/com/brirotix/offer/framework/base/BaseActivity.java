/*
 * Base for activities. It applies a locale chosen by the subclass to the base context and sets the
 * content view from a custom view or a layout id. It records each instance in the shared set held
 * by ActivityStack while the activity lives, and removes it on destroy. It also unregisters
 * activities that are EventBus listeners on destroy, and switches the status bar to dark icons.
 */
package com.brirotix.offer.framework.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.activity.ActivityStack;
import app.events.EventBus;

import java.util.Locale;
import java.util.Set;

public abstract class BaseActivity extends FragmentActivity {

  public long createTime;

  /**
   * Called from attachBaseContext before onCreate, so an implementation must not depend on state
   * set up in onCreate. Returning null keeps the system locale.
   */
  public abstract Locale getLocale();

  @Override
  public final void attachBaseContext(Context newBase) {
    final Locale locale = getLocale();
    if (locale != null) {
      // From API 24 a new context is built from the changed configuration. Older versions change
      // the shared Resources configuration in place.
      if (Build.VERSION.SDK_INT >= 24) {
        final Configuration configuration = newBase.getResources().getConfiguration();
        configuration.setLocale(locale);
        newBase = newBase.createConfigurationContext(configuration);
      } else {
        final Resources resources = newBase.getResources();
        final Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
      }
    }
    super.attachBaseContext(newBase);
  }

  /**
   * A non-null view returned here takes priority over getContentLayoutId. Both defaults return
   * nothing, which leaves setting the content to the subclass.
   */
  public View createContentView() {
    return null;
  }

  public int getContentLayoutId() {
    return 0;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    createTime = System.currentTimeMillis();
    final Set activities = ActivityStack.getInstance().activities;
    if (activities != null) {
      // onDestroy removes a fresh ActivityRef for this activity, so removal succeeds only if
      // ActivityRefs wrapping the same activity compare as equal.
      activities.add(new ActivityStack.ActivityRef(this));
    }
    final View customContentView = createContentView();
    if (customContentView != null) {
      setContentView(customContentView);
    } else {
      final int contentLayoutId = getContentLayoutId();
      if (contentLayoutId != 0) {
        setContentView(contentLayoutId);
      }
    }
    //dark status bar icons
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
  }

  @Override
  public void onDestroy() {
    // Activities implementing EventBus.EventListener are unregistered here, before super.onDestroy.
    if (this instanceof EventBus.EventListener) {
      EventBus.registry.unregister((EventBus.EventListener) this);
    }
    super.onDestroy();
    final long viewDuration = (System.currentTimeMillis() - createTime) / 1000;
    final Set activities = ActivityStack.getInstance().activities;
    if (activities != null) {
      activities.remove(new ActivityStack.ActivityRef(this));
    }
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
}

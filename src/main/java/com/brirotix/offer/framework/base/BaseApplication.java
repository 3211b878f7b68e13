/*
 * Publishes the application context during onCreate, both in the static field appContext and in
 * AppContext.context, so both are unset until onCreate runs.
 */
package com.brirotix.offer.framework.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import app.context.AppContext;

public abstract class BaseApplication extends Application {

  @SuppressLint("StaticFieldLeak")
  public static Context appContext;

  public abstract String getChannelName();

  @Override
  public void onCreate() {
    super.onCreate();
    final Context context = getApplicationContext();
    appContext = context;
    getChannelName();
    AppContext.context = context.getApplicationContext();
  }
}

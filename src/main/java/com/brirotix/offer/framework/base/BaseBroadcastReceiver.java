/*
 * An abstract receiver whose onReceive does nothing, so a subclass that doesn't override it
 * ignores every broadcast.
 */
package com.brirotix.offer.framework.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

  @SuppressWarnings("EmptyMethod")
  @Override
  public void onReceive(Context context, Intent intent) {
  }
}

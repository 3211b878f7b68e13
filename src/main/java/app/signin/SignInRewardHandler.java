/*
 * Reacts only to IntegerHolder events by handing BackgroundTask, in mode 1 with this handler, to
 * the background executor.
 */
package app.signin;

import app.dialog.WeakListenerHolder;
import app.events.BackgroundExecutor;
import app.model5.DataHolder;
import app.mvp.ValueHolder;
import app.task.timer.BackgroundTask;

public final class SignInRewardHandler extends WeakListenerHolder {

  @Override
  public final void onResult(ValueHolder<?> event) {
    if(event instanceof DataHolder.IntegerHolder) {
      BackgroundExecutor.execute(new BackgroundTask(SignInRewardHandler.this, 1));
    }
  }
}

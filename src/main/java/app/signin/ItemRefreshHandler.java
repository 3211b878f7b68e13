/*
 * Reacts only to ObjectStateHolder events by handing TaskListLoadJob, in mode 1 with this handler,
 * to the background executor.
 */
package app.signin;

import app.dialog.WeakListenerHolder;
import app.events.BackgroundExecutor;
import app.model5.DataHolder;
import app.mvp.ValueHolder;

public final class ItemRefreshHandler extends WeakListenerHolder {

  @Override
  public final void onResult(ValueHolder<?> event) {
    if(event instanceof DataHolder.ObjectStateHolder) {
      BackgroundExecutor.execute(new androidx.emoji2.text.TaskListLoadJob(this, 1));
    }
  }
}

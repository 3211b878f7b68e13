/*
 * Sends two kinds of integer events to background work, each with this handler as target: an
 * IntStateHolder goes to ResponseHandlerTask, and an IntValueHolder goes to DispatchTask in mode
 * 2. IntStateHolder is tested first, and other events are ignored.
 */
package app.signin;

import app.account.ResponseHandlerTask;
import app.dialog.WeakListenerHolder;
import app.events.BackgroundExecutor;
import app.model5.IntDataHolder;
import app.mvp.ValueHolder;

import dispatch.DispatchTask;

public final class TaskResultHandler extends WeakListenerHolder {

  @Override
  public final void onResult(ValueHolder<?> event) {
    if(event instanceof IntDataHolder.IntStateHolder) {
      IntDataHolder.IntStateHolder holder = (IntDataHolder.IntStateHolder) event;
      BackgroundExecutor.execute(new ResponseHandlerTask(TaskResultHandler.this, holder));
    }else if(event instanceof IntDataHolder.IntValueHolder) {
      IntDataHolder.IntValueHolder holder = (IntDataHolder.IntValueHolder) event;
      BackgroundExecutor.execute(new DispatchTask(this, holder, 2));
    }
  }
}

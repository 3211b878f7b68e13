/*
 * On an IntegerCounter event, hands a SignTypeTask for this handler to the background executor;
 * other events are ignored.
 */
package app.signin;

import app.dialog.WeakListenerHolder;
import app.events.BackgroundExecutor;
import app.model5.DataHolder;
import app.mvp.ValueHolder;

public final class SignTypeHandler extends WeakListenerHolder {

  @Override
  public final void onResult(ValueHolder<?> event) {
    if(event instanceof DataHolder.IntegerCounter) {
      BackgroundExecutor.execute(new SignTypeTask(this));
    }
  }
}

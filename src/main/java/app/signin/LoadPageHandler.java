/*
 * On an ObjectResultHolder event, hands a LoadPageTask for this handler to the background
 * executor; other events are ignored.
 */
package app.signin;

import app.dialog.WeakListenerHolder;
import app.events.BackgroundExecutor;
import app.model5.DataHolder;
import app.mvp.ValueHolder;

public final class LoadPageHandler extends WeakListenerHolder {

  @Override
  public final void onResult(ValueHolder<?> event) {
    if(event instanceof DataHolder.ObjectResultHolder) {
      BackgroundExecutor.execute(new LoadPageTask(this));
    }
  }
}

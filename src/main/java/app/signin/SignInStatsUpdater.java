/*
 * Paged-load controller whose model is a ConfigBundle. On an ItemSelection carrying a TaskModule,
 * it copies modIcon, modTitle and countdown into the bundle's nameValue, urlValue and countValue.
 */
package app.signin;

import app.model2.ItemSelection;
import app.model5.ConfigBundle;
import app.mvp.Marker;
import app.mvp.ResultBox;
import app.task.response.TaskModule;

import list.callback.PagedLoadController;

public final class SignInStatsUpdater extends PagedLoadController {

  @Override
  public final void onResult(final ResultBox event) {
    // The base class handles the event first, and the model may still be null, which is why holder
    // is checked below.
    super.onResult(event);
    final ConfigBundle holder = (ConfigBundle) model;
    if(event instanceof ItemSelection) {
      if(holder != null) {
        Object tag = ((ItemSelection) event).getValue();
        if(tag != null) {
          final TaskModule signInData = (TaskModule) tag;
          holder.nameValue.setValue(signInData.getModIcon());
          holder.urlValue.setValue(signInData.getModTitle());
          holder.countValue.setValue(signInData.getCountdown());
        }
      }
    }
  }

  @Override
  public final Marker createModel() {
    return new ConfigBundle();
  }

}

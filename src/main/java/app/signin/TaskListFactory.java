/*
 * Resource request pairing a TaskListLoader, which pages reward offers and records completed ones,
 * with the shared list presenter.
 */
package app.signin;

import app.dialog.BroadcastPresenter;
import app.dialog.WeakListenerHolder;
import app.mvp.Target;
import app.request.impl.ResourceRequest;

import list.view.ListPresenterBase;

public final class TaskListFactory extends ResourceRequest {
  public TaskListFactory(
      Target target) {
    super(target);
  }

  @Override
  public final WeakListenerHolder createListenerRequest() {
    return new TaskListLoader();
  }

  @Override
  public final BroadcastPresenter<?> createLoaderRequest() {
    return ListPresenterBase.createPresenter();
  }
}

/*
 * Builds a resource request for the unfiltered task list, pairing a default ClassListLoader
 * (command 10104, no class filter) with the shared list presenter.
 */
package app.signin;

import app.dialog.BroadcastPresenter;
import app.dialog.WeakListenerHolder;
import app.mvp.Target;
import app.request.impl.ResourceRequest;

import list.view.ListPresenterBase;

public final class ClassListFactory extends ResourceRequest {
  public ClassListFactory(
      Target target) {
    super(target);
  }

  @Override
  public final WeakListenerHolder createListenerRequest() {
    return new ClassListLoader();
  }

  @Override
  public final BroadcastPresenter<?> createLoaderRequest() {
    return ListPresenterBase.createPresenter();
  }
}

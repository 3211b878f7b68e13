/*
 * Resource request with a LoadPageHandler listener and no loader presenter, so createLoaderRequest
 * returns null.
 */
package app.signin;

import app.dialog.BroadcastPresenter;
import app.dialog.WeakListenerHolder;
import app.mvp.Target;
import app.request.impl.ResourceRequest;

public final class LoadPageFactory extends ResourceRequest {

  public LoadPageFactory(Target target) {
    super(target);
  }

  @Override
  public final WeakListenerHolder createListenerRequest() {
    return new LoadPageHandler();
  }

  @Override
  public final BroadcastPresenter<?> createLoaderRequest() {
    return null;
  }
}

/*
 * Resource request with an ItemRefreshHandler listener and no loader presenter, so
 * createLoaderRequest returns null.
 */
package app.signin;

import app.dialog.BroadcastPresenter;
import app.dialog.WeakListenerHolder;
import app.mvp.Target;
import app.request.impl.ResourceRequest;

public final class ItemRefreshFactory extends ResourceRequest {
  public ItemRefreshFactory(
      Target target) {
    super(target);
  }

  @Override
  public final WeakListenerHolder createListenerRequest() {
    return new ItemRefreshHandler();
  }

  @Override
  public final BroadcastPresenter<?> createLoaderRequest() {
    return null;
  }
}

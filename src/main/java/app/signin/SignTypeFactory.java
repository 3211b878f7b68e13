/*
 * Resource request with a SignTypeHandler listener and no loader presenter, so createLoaderRequest
 * returns null.
 */
package app.signin;

import app.dialog.BroadcastPresenter;
import app.dialog.WeakListenerHolder;
import app.mvp.Target;
import app.request.impl.ResourceRequest;

public final class SignTypeFactory extends ResourceRequest {

  public SignTypeFactory(Target target) {
    super(target);
  }

  @Override
  public final WeakListenerHolder createListenerRequest() {
    return new SignTypeHandler();
  }

  @Override
  public final BroadcastPresenter<?> createLoaderRequest() {
    return null;
  }
}

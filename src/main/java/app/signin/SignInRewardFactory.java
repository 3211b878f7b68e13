/*
 * Resource request with a SignInRewardHandler listener and no loader presenter, so
 * createLoaderRequest returns null.
 */
package app.signin;

import app.dialog.BroadcastPresenter;
import app.dialog.WeakListenerHolder;
import app.mvp.Target;
import app.request.impl.ResourceRequest;

public final class SignInRewardFactory extends ResourceRequest {
  public SignInRewardFactory(
      Target target) {
    super(target);
  }

  @Override
  public final WeakListenerHolder createListenerRequest() {
    return new SignInRewardHandler();
  }

  @Override
  public final BroadcastPresenter<?> createLoaderRequest() {
    return null;
  }
}

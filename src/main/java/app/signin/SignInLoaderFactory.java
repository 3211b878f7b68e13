/*
 * Pairs a SignInLoader, which pages sign-in tasks, with a SignInStatsUpdater that copies the
 * selected TaskModule's fields into its ConfigBundle model.
 */
package app.signin;

import app.dialog.BroadcastPresenter;
import app.dialog.WeakListenerHolder;
import app.mvp.Target;
import app.request.impl.ResourceRequest;

public final class SignInLoaderFactory extends ResourceRequest {

  public SignInLoaderFactory(Target resource) {
    super(resource);
  }

  @Override
  public final WeakListenerHolder createListenerRequest() {
    return new SignInLoader();
  }

  @Override
  public final BroadcastPresenter<?>
  createLoaderRequest() {
    return new SignInStatsUpdater();
  }
}

/*
 * Builds a resource request for the task list filtered by one class id, pairing ClassListLoader in
 * its command-10106 form with the shared list presenter.
 */
package app.signin;

import app.dialog.BroadcastPresenter;
import app.dialog.WeakListenerHolder;
import app.mvp.Target;
import app.request.impl.ResourceRequest;

import list.view.ListPresenterBase;

public final class ClassListByIdFactory extends ResourceRequest {
  /**
   * Handed to the loader, which sends it as "classid" only when it is zero or more.
   */
  public final int classId;
  public ClassListByIdFactory(Target target, int classId) {
    super(target);
    this.classId = classId;
  }

  @Override
  public final WeakListenerHolder createListenerRequest() {
    return new ClassListLoader(10106, classId);
  }

  @Override
  public final BroadcastPresenter<?> createLoaderRequest() {
    return ListPresenterBase.createPresenter();
  }
}

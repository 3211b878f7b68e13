/*
 * Resource request whose integer type picks the pair it builds. Type 0 gets a ListPresenterBase
 * presenter with an OtherActivityLoader listener, and any other value gets no presenter (null) and
 * a TaskResultHandler listener.
 */
package activities;

import app.dialog.BroadcastPresenter;
import app.dialog.WeakListenerHolder;
import app.mvp.Target;
import list.view.ListPresenterBase;
import app.request.impl.ResourceRequest;
import app.signin.TaskResultHandler;

public final class TypedOtherActivityRequest extends ResourceRequest {

    /**
     * Fixed at construction, so both factory methods always choose the same case.
     */
    public final int type;

    public TypedOtherActivityRequest(Target target, int type) {
        super(target);
        this.type = type;
    }

    @Override
    public final BroadcastPresenter createLoaderRequest() {
        switch (this.type) {
            case 0: {
                return ListPresenterBase.createPresenter();
            }
        }
        return null;
    }

    @Override
    public final WeakListenerHolder createListenerRequest() {
        switch (this.type) {
            case 0: {
                return new OtherActivityLoader();
            }
        }
        return new TaskResultHandler();
    }

}

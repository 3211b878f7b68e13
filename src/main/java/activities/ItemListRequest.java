/*
 * Resource request for the item list that pairs a presenter from ListPresenterBase with a new
 * ItemListLoader listener. Both are created anew on each call.
 */
package activities;

import app.dialog.BroadcastPresenter;
import app.dialog.WeakListenerHolder;
import app.mvp.Target;
import list.view.ListPresenterBase;
import app.request.impl.ResourceRequest;

public final class ItemListRequest extends ResourceRequest {

    public ItemListRequest(Target target) {
        super(target);
    }

    @Override
    public final BroadcastPresenter<?> createLoaderRequest() {
        return ListPresenterBase.createPresenter();
    }

    @Override
    public final WeakListenerHolder createListenerRequest() {
        return new ItemListLoader();
    }

}

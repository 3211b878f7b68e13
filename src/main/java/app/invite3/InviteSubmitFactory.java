/*
 * Wires a dialog-hosted request to InviteSubmitCallback, which sends the code, and
 * InviteSubmitHandler, which validates input and shows results.
 */
package app.invite3;

import app.dialog.BroadcastPresenter;
import app.dialog.PresenterDialog;
import app.dialog.WeakListenerHolder;
import app.request.impl.ResourceRequest;

public final class InviteSubmitFactory extends ResourceRequest {
    public InviteSubmitFactory(PresenterDialog<?> dialog) {
        super(dialog);
    }

    @Override
    public final WeakListenerHolder createListenerRequest() {
        return new InviteSubmitCallback();
    }

    @Override
    public final BroadcastPresenter<?> createLoaderRequest() {
        return new InviteSubmitHandler();
    }
}

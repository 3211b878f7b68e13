/*
 * Wires a fragment-hosted request to InviteRecordLoader for data and InviteStatePresenter, with
 * its Detail model, for display.
 */
package app.invite3;

import app.dialog.BroadcastPresenter;
import app.dialog.PresenterFragment;
import app.dialog.WeakListenerHolder;
import app.request.impl.ResourceRequest;

public final class InviteRecordFactory extends ResourceRequest {
    public InviteRecordFactory(PresenterFragment<?> invitePageFragment) {
        super(invitePageFragment);
    }

    @Override
    public final WeakListenerHolder createListenerRequest() {
        return new InviteRecordLoader();
    }

    @Override
    public final BroadcastPresenter<?> createLoaderRequest() {
        return new InviteStatePresenter();
    }
}

/*
 * Wires an activity-hosted request to its two halves. InviteInfoLoader fetches pages of
 * InviteRecord, and InviteInfoPresenter holds an EntryList model.
 */
package app.invite3;

import com.brirotix.offer.framework.base.mvi.BaseMVIActivity;

import app.dialog.BroadcastPresenter;
import app.dialog.WeakListenerHolder;
import app.request.impl.ResourceRequest;

public final class InviteInfoFactory extends ResourceRequest {
    public InviteInfoFactory(BaseMVIActivity<?> appActivity) {
        super(appActivity);
    }

    @Override
    public final WeakListenerHolder createListenerRequest() {
        return new InviteInfoLoader();
    }

    @Override
    public final BroadcastPresenter<?> createLoaderRequest() {
        return new InviteInfoPresenter();
    }
}

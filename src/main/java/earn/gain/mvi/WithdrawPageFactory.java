/*
 * Pairs the withdrawal record page's halves: GainDetailLoader loads the pages as the listener
 * request, and WithdrawViewModel handles their results as the loader request.
 */
package earn.gain.mvi;

import com.brirotix.offer.framework.base.mvi.BaseMVIActivity;

import app.dialog.BroadcastPresenter;
import app.dialog.WeakListenerHolder;
import app.request.impl.ResourceRequest;

public final class WithdrawPageFactory extends ResourceRequest {

    public WithdrawPageFactory(BaseMVIActivity<?> baseActivity) {
        super(baseActivity);
    }


    @Override
    public final WeakListenerHolder createListenerRequest() {
        return new GainDetailLoader();
    }

    @Override
    public final BroadcastPresenter<?> createLoaderRequest() {
        return new WithdrawViewModel();
    }
}

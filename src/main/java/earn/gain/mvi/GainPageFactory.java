/*
 * Pairs the gain page's two halves: GainListLoader is created as the listener request that loads
 * data, and GainViewModel as the loader request that turns results into UI state.
 */
package earn.gain.mvi;

import app.dialog.PresenterFragment;
import app.dialog.WeakListenerHolder;
import app.dialog.BroadcastPresenter;
import app.request.impl.ResourceRequest;

public final class GainPageFactory extends ResourceRequest {

    public GainPageFactory(PresenterFragment<?> baseView) {
        super(baseView);
    }


    @Override
    public final WeakListenerHolder createListenerRequest() {
        return new GainListLoader();
    }

    @Override
    public final BroadcastPresenter<?> createLoaderRequest() {
        return new GainViewModel();
    }
}

/*
 * Listens for dispatched AppConfig values and writes the service email into the profile fragment's
 * coinsText view.
 */
package app.personcenter;

import app.model4.AppConfig;
import app.mvp.MainThreadDispatcher;

public final class NoticeObserver extends MainThreadDispatcher.VersionedListener {

    public final ProfileFragment fragment;

    public NoticeObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValue(Object o) {
        AppConfig config = (AppConfig) o;
        // A null config leaves whatever text the view already shows, rather than clearing it.
        if (config != null) {
            fragment.binding.coinsText.setText(config.getServiceEmail());
        }
    }

}

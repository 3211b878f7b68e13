/*
 * Updates the fragment's seventh label with the service email from an AppConfig value delivered
 * through MainThreadDispatcher.
 */
package app.personcenter;

import java.util.Objects;

import app.mvp.MainThreadDispatcher;
import app.model4.AppConfig;

public final class ProfileDescriptionCallback extends MainThreadDispatcher.VersionedListener {

    public final PersonCenterFragment fragment;

    public ProfileDescriptionCallback(PersonCenterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onValue(Object description) {
        AppConfig str = (AppConfig) description;
        // A null fragment fails here, before the value is used.
        Objects.requireNonNull(fragment);
        // A null config leaves the label unchanged.
        if (null != str) {
            fragment.binding.seventhLabel.setText(str.getServiceEmail());
        }
    }
}

/*
 * Receives a dispatched value, casts it to UserInfo and hands it straight to the profile
 * fragment's bindAccountInfo.
 */
package app.personcenter;

import app.model4.UserInfo;
import app.mvp.MainThreadDispatcher;

public final class AccountAssetsObserver extends MainThreadDispatcher.VersionedListener {

    public final ProfileFragment fragment;

    public AccountAssetsObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValue(Object value) {
        // A value of another type throws ClassCastException here, while null passes the cast and
        // reaches bindAccountInfo as is.
        UserInfo userInfo = (UserInfo) value;
        fragment.bindAccountInfo(userInfo);
    }
}

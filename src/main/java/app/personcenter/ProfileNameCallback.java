/*
 * Receives a UserInfo through MainThreadDispatcher and keeps its invite code on the fragment. It
 * also shows that code in the fifth label.
 */
package app.personcenter;

import java.util.Objects;

import app.mvp.MainThreadDispatcher;
import app.model4.UserInfo;

public final class ProfileNameCallback extends MainThreadDispatcher.VersionedListener {

    public final PersonCenterFragment fragment;

    public ProfileNameCallback(PersonCenterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onValue(Object data) {
        UserInfo str = (UserInfo) data;
        Objects.requireNonNull(fragment);
        if (null != str) {
            // The code is stored on the fragment before display, so other fragment code can read
            // it later.
            fragment.inviteCode = str.getInviteCode();
            fragment.binding.fifthLabel.setText(fragment.inviteCode);
        }
    }
}

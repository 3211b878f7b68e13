/*
 * Map key for a session, identified by its callback's binder. Both equality and hash use asBinder,
 * so two keys wrapping distinct callback objects that share one binder compare equal. A null
 * callback makes equals and hashCode throw.
 */
package customtabs;

import android.os.IBinder;

import android.support.customtabs.ICustomTabsCallback;

public final class SessionKey {
    public final ICustomTabsCallback callback;

    public SessionKey(ICustomTabsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof SessionKey)) {
            return false;
        }
        return ((SessionKey) object).getBinder().equals(this.callback.asBinder());
    }

    @Override
    public final int hashCode() {
        return this.getBinder().hashCode();
    }

    public final IBinder getBinder() {
        return this.callback.asBinder();
    }
}

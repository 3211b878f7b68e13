/*
 * Turns the binder from a service bind into an ICustomTabsService, wraps it with the component
 * name in a ConnectedServiceSession, and hands it to the listener of the CustomTabsConnection this
 * object must be. A subclass of any other type fails with ClassCastException.
 */
package customtabs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import android.support.customtabs.ICustomTabsService;
import app.offerwall.ConnectionListener;
import app.offerwall.CustomTabsConnection;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        ICustomTabsService service;
        if (binder == null) {
            service = null;
        } else {
            // A binder from the same process returns its local object here, so no proxy is needed;
            // otherwise Stub.asInterface builds one.
            IInterface localInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            service = localInterface != null && localInterface instanceof ICustomTabsService
                    ? (ICustomTabsService) localInterface
                    : ICustomTabsService.Stub.asInterface(binder);
        }
        ConnectedServiceSession session = new ConnectedServiceSession(service, componentName);
        // When get returns null, no one is notified and the new session is dropped.
        ConnectionListener listener = ((CustomTabsConnection) this).listener.get();
        if (listener != null) {
            listener.onConnected(session);
        }
    }
}

/*
 * Service connection that passes a Custom Tabs disconnect on to its listener. The listener is held
 * through a weak reference, so the connection itself does not keep the listener reachable.
 */
package app.offerwall;

import android.content.ComponentName;

import java.lang.ref.WeakReference;

public final class CustomTabsConnection extends customtabs.CustomTabsServiceConnection {
	public WeakReference<ConnectionListener> listener;

	public CustomTabsConnection(ConnectionListener l) {
		this.listener = new WeakReference<>(l);
	}

	@Override
	public final void onServiceDisconnected(ComponentName componentName) {
		ConnectionListener li = this.listener.get();
		if (li != null) {
			li.onDisconnected();
		}
	}
}

package app.offerwall;

import android.content.ComponentName;

import java.lang.ref.WeakReference;

public final class CustomTabsConnection extends u5dc.u5d5_2 {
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

/*
 * Receives notice when a Custom Tabs service session connects or disconnects.
 */
package app.offerwall;

import customtabs.ServiceSession;

public interface ConnectionListener {
	void onDisconnected();

	void onConnected(ServiceSession session);
}

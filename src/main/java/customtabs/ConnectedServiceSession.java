/*
 * A ServiceSession that CustomTabsServiceConnection builds once the service binds; it adds nothing
 * and passes the service interface and component name straight to the base class.
 */
package customtabs;

import android.content.ComponentName;

import android.support.customtabs.ICustomTabsService;

public final class ConnectedServiceSession extends ServiceSession {

    public ConnectedServiceSession(ICustomTabsService iCustomTabsService, ComponentName componentName) {
        super(iCustomTabsService, componentName);
    }
}

/*
 * Immutable pair of a custom tabs service interface and the component it was bound from;
 * ConnectedServiceSession passes both through unchanged.
 */
package customtabs;

import android.content.ComponentName;

import android.support.customtabs.ICustomTabsService;

public class ServiceSession {
    public final ICustomTabsService session;
    public final ComponentName componentName;

    public ServiceSession(ICustomTabsService session, ComponentName componentName) {
        this.session = session;
        this.componentName = componentName;
    }
}

/*
 * Immutable holder that ties together a custom tabs service, the callback registered for this
 * session and the service's component name. All three are set once in the constructor, and the
 * constructor checks none of them for null.
 */
package customtabs;

import android.content.ComponentName;

import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

public final class SessionHolder {
    public final ICustomTabsService session;
    public final ICustomTabsCallback callback;
    public final ComponentName componentName;

    public SessionHolder(ICustomTabsService iCustomTabsService, ICustomTabsCallback customTabsCallback, ComponentName componentName) {
        this.session = iCustomTabsService;
        this.callback = customTabsCallback;
        this.componentName = componentName;
    }
}

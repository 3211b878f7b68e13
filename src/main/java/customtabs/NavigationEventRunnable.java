/*
 * Main-thread work for CustomTabsCallbackImpl.onNavigationEvent. It keeps the event code and drops
 * the extras; run casts the owner to CustomTabsManager.SessionCallback and then logs the code at
 * warn level.
 */
package customtabs;

import android.os.Bundle;
import android.util.Log;

import java.util.Objects;

import app.offerwall.CustomTabsManager;

public final class NavigationEventRunnable implements Runnable {
    public final CustomTabsCallbackImpl owner;
    public final int code;

    @Override
    public final void run() {
        GifDrawableEncoder callback = owner.owner;
        int navigationCode = code;
        Objects.requireNonNull((CustomTabsManager.SessionCallback) callback);
        Log.w("g", "onNavigationEvent: Code = " + navigationCode);
    }

    public NavigationEventRunnable(CustomTabsCallbackImpl owner, int code, Bundle extras) {
        this.owner = owner;
        this.code = code;
    }
}

/*
 * Posted to the main thread by CustomTabsCallbackImpl.onPostMessage. It keeps only the callback
 * and drops the name and extras, and run only requires the callback's owner to be non-null.
 */
package customtabs;

import android.os.Bundle;

import java.util.Objects;

public final class CallbackNotifier implements Runnable {
    public final CustomTabsCallbackImpl owner;

    public CallbackNotifier(CustomTabsCallbackImpl owner, String name, Bundle extras) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(owner.owner);
    }
}

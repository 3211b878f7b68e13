/*
 * Receives callbacks from a bound custom tabs service over Binder. Calls arrive on a binder
 * thread. Each void callback returns at once when there is no owner, and otherwise posts work to a
 * Handler on the main looper, so the owner is only touched on the main thread. Navigation events
 * go to NavigationEventRunnable and post messages go to CallbackNotifier; both keep a reference to
 * this object to reach the owner. extraCallbackWithResult answers synchronously with null.
 */
package customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import android.support.customtabs.ICustomTabsCallback;

public final class CustomTabsCallbackImpl extends ICustomTabsCallback.Stub {
    /**
     * The GifDrawableEncoder that the events are meant for; when it is null, every void callback
     * here does nothing.
     */
    public final GifDrawableEncoder owner;
    /**
     * Bound to the main looper when the object is built, so posted runnables run on the UI thread
     * whichever thread calls in.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public CustomTabsCallbackImpl(GifDrawableEncoder gifDrawableEncoder) {
        this.owner = gifDrawableEncoder;
    }

    @Override
    public final void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras) {
        if (this.owner == null) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                Objects.requireNonNull(CustomTabsCallbackImpl.this.owner);
            }
        });
    }

    @Override
    public final void extraCallback(String callbackName, Bundle extras) {
        if (this.owner == null) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                Objects.requireNonNull(CustomTabsCallbackImpl.this.owner);
            }
        });
    }

    @Override
    public final void onMessageChannelReady(Bundle extras) {
        if (this.owner == null) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                Objects.requireNonNull(CustomTabsCallbackImpl.this.owner);
            }
        });
    }

    @Override
    public final void onNavigationEvent(int navigationEvent, Bundle extras) {
        if (this.owner == null) {
            return;
        }
        this.handler.post(new NavigationEventRunnable(this, navigationEvent, extras));
    }

    @Override
    public final void onPostMessage(String message, Bundle extras) {
        if (this.owner == null) {
            return;
        }
        this.handler.post(new CallbackNotifier(this, message, extras));
    }

    @Override
    public final Bundle extraCallbackWithResult(String callbackName, Bundle extras) {
        return null;
    }
}

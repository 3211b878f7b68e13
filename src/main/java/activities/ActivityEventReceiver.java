/*
 * Reacts to results delivered to this listener holder: a user-activities event starts a background
 * load that reports back through this same receiver, and every other result is ignored.
 */
package activities;

import app.dialog.WeakListenerHolder;
import events.ActivityEvent;
import app.mvp.ValueHolder;
import app.events.BackgroundExecutor;

public final class ActivityEventReceiver extends WeakListenerHolder {

    public ActivityEventReceiver() {
    }

    @Override
    public final void onResult(ValueHolder<?> result) {
        if (result instanceof ActivityEvent.UserActivitiesEvent) {
            BackgroundExecutor.execute(new UserActivityLoader(this));
        }
    }

}

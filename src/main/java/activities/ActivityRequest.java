/*
 * Weak request bound to a target, adding nothing beyond what WeakRequest provides.
 */
package activities;

import app.mvp.Target;
import app.request.impl.WeakRequest;

public final class ActivityRequest extends WeakRequest {

    public ActivityRequest(Target target) {
        super(target);
    }

}

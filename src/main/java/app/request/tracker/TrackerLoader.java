/*
 * Hands each loaded ResultBox to added targets through a ReferenceTracker, with the delivery
 * thread fixed by the mode given at construction.
 */
package app.request.tracker;

import app.mvp.Loader;
import app.mvp.ResultBox;
import app.mvp.Target;

/**
 * Each instance owns its tracker; clearTargets() forgets all targets added before it.
 */
public final class TrackerLoader implements Loader {

    public final ReferenceTracker<Target, ResultBox<?>> tracker = new ReferenceTracker<>();
    public final int mode;

    public TrackerLoader(int mode) {
        this.mode = mode;
    }

    @Override
    public final void addTarget(Target target) {
        // Modes -1, 0, 1 and 2 pass straight through to track; any other value falls back to the
        // main looper.
        switch (this.mode) {
            case -1:
                tracker.track(target, -1);
                break;
            case 0:
                tracker.track(target, 0);
                break;
            case 1:
                tracker.track(target, 1);
                break;
            case 2:
                tracker.track(target, 2);
                break;
            default:
                tracker.track(target, 1);
        }
    }

    @Override
    public final void clearTargets() {
        tracker.clear();
    }

    @Override
    public final void load(ResultBox<?> data) {
        // Targets are held weakly, so a collected target receives nothing.
        tracker.deliver(data);
    }
}

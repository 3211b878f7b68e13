/*
 * Keeps the app's activities as ActivityRef entries in an insertion-ordered set, behind a lazily
 * created shared instance. Helpers elsewhere ask getTopActivity for the newest activity that is
 * still alive, to launch screens from.
 */
package app.activity;

import android.app.Activity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

public final class ActivityStack {
    
    public static volatile ActivityStack instance;

    /**
     * Double-checked locking: the volatile field lets the first check run without the lock, and
     * the second check stops two threads from both creating an instance.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public LinkedHashSet activities;
    public HashSet activityHashes;

    public ActivityStack() {
        activities = new LinkedHashSet();
        activityHashes = new HashSet();
    }

    public final Activity getTopActivity() {
        List activityRefList;
        int len;
        ActivityRef wr;
        if (activities != null && activities.size() > 0) {
            // The set is copied into a list because a LinkedHashSet cannot be indexed from its
            // end. The loop then walks from the most recently added entry backward.
            activityRefList = new ArrayList(activities);
            for (len = activityRefList.size() - 1; len >= 0; len--) {
                wr = (ActivityRef) activityRefList.get(len);
                if (wr != null && wr.get() != null) {
                    Activity ref = wr.get();
                    // Activities that are finishing or destroyed are skipped. If no entry passes,
                    // the method falls through and returns null.
                    if (!ref.isFinishing() && !ref.isDestroyed()) {
                        return wr.get();
                    }
                }
            }
        }
        return null;
    }

    public static final class ActivityRef extends SoftReference<Activity> {
        
        public final int hash;

        public ActivityRef(Activity app) {
            super(app);
            hash = app.hashCode();
        }

        /**
         * Equality rests only on the hash cached at construction. A ref therefore matches another
         * ref, or the Activity itself, with the same hashCode, even after the soft reference is
         * cleared.
         */
        @Override
        public final boolean equals(Object obj) {
            return hash == obj.hashCode();
        }

        @Override
        public final int hashCode() {
            return hash;
        }
    }
}

/*
 * Process-wide holder, created lazily by the first getInstance() call; its constructor gives
 * registry a new empty ArrayList.
 */
package app.ads.core;

import java.util.ArrayList;

import javax.annotation.concurrent.GuardedBy;

public final class MobileAdsHolder {
    @GuardedBy("InternalMobileAds.class")
    public static MobileAdsHolder instance;

    public com.google.android.gms.ads.u5d9_2 registry;

    public MobileAdsHolder() {
        ArrayList entries = new ArrayList<>();

        registry = new com.google.android.gms.ads.u5d9_2(entries);
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static MobileAdsHolder getInstance() {
        // Locking on the class makes the null check and the assignment one step, so concurrent
        // first callers all receive the same instance.
        synchronized (MobileAdsHolder.class) {
            if (instance == null) {
                instance = new MobileAdsHolder();
            }
            return instance;
        }
    }
}

package app.task2;

import com.brirotix.offer.base.NorsaRenApplication;

import app.callback.ReferrerCallback;

/**
 * Told of the install referrer by InstallReferrerClient; it hands the application on, whose
 * invite info is then loaded.
 */
public final class EarnTask implements ReferrerCallback {

    public NorsaRenApplication application;

    public EarnTask(NorsaRenApplication application) {
        this.application = application;
    }
}

package com.brirotix.offer.base;

import com.brirotix.offer.framework.base.BaseApplication;

import app.referrer2.ReferrerSource;

/**
 * The application: BaseApplication keeps its context for the whole app before any screen starts.
 */
public class NorsaRenApplication extends BaseApplication {

    /**
     * The install channel: from the store's install referrer, else the invite channel, else the
     * default one.
     */
    @Override
    public String getChannelName() {
        return ReferrerSource.getInstance().getSource();
    }
}

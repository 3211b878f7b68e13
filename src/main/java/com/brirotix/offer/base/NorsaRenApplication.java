package com.brirotix.offer.base;

import com.brirotix.offer.framework.base.BaseApplication;

import app.ads.core.UploadListener;
import app.config.SessionConfig;
import app.referrer2.InstallReferrerClient;
import app.service.ReferrerService;
import app.task2.EarnTask;

/**
 * The application: BaseApplication keeps its context for the whole app before any screen starts;
 * then the install referrer is fetched, stored and uploaded once.
 */
public class NorsaRenApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        InstallReferrerClient referrerClient = InstallReferrerClient.getInstance();
        referrerClient.callback = new EarnTask(this);
        referrerClient.listener = new UploadListener();
        referrerClient.service = new ReferrerService();
        referrerClient.connect();
    }

    /**
     * The install channel. BaseApplication asks for it before the app context is set, so the
     * referrer is not read here: InstallReferrerClient sets SessionConfig.defaultValue from it
     * once it is known.
     */
    @Override
    public String getChannelName() {
        return SessionConfig.defaultValue;
    }

    /**
     * Once the install referrer is known: loads the invite info (channel and invite code) that
     * came with the install, which the campaign and source fall back on.
     */
    public void loadInviteInfo(int type) {
        SessionConfig.loadTaskParams();
    }
}

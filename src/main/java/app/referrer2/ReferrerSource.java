/*
 * Derives the attribution values used by the session: getSource picks a channel and getCampaign a
 * campaign, each from the stored install referrer first and from saved invite info as a fallback.
 * Both read the referrer through the client's readStoredDetails and, when that is null, straight
 * from preferences.
 */
package app.referrer2;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.config.SessionConfig;
import app.model3.InviteInfo;
import app.referrer3.InstallReferrer;
import app.referrer3.UtmParams;

public final class ReferrerSource {

    @SuppressLint("StaticFieldLeak")
    public static volatile ReferrerSource instance;
    /**
     * Default channel returned when neither the referrer nor invite info supplies one.
     */
    public String fallbackSource = "10000";

    /**
     * Never returns null: a missing referrer or missing custom info throws inside the try, which
     * is caught as an empty campaign, and then the invite code is tried.
     */
    public final String getCampaign() {
        String campaign = "";
        try {
            InstallReferrer referrer = InstallReferrerClient.getInstance().readStoredDetails();
            if (null == referrer) {
                referrer = ReferrerPreferences.getInstance().readReferrerData();
            }
            UtmParams referrerCustomInfo = referrer.getReferrerCustomInfo();
            campaign = referrerCustomInfo.getUtmCampaign();
        } catch (Exception e) {
            e.printStackTrace();
            campaign = "";
        }

        if (TextUtils.isEmpty(campaign)) {
            InviteInfo inviteInfo = SessionConfig.loadTaskParams();
            if (inviteInfo != null && !TextUtils.isEmpty(inviteInfo.getInviteCode())) {
                campaign = inviteInfo.getInviteCode();
            }
        }

        if (TextUtils.isEmpty(campaign)) {
            campaign = "";
        }

        return campaign;
    }

    public static ReferrerSource getInstance() {
        if (instance == null) {
            synchronized (ReferrerSource.class) {
                if (instance == null) {
                    instance = new ReferrerSource();
                }
            }
        }
        return instance;
    }

    public final String getSource() {
        String source = fallbackSource;
        try {
            InstallReferrerClient client = InstallReferrerClient.getInstance();
            // The referrer is consulted only when the client has a service and SP_HAS_DATA is set;
            // otherwise source stays at the fallback.
            boolean hasData = null != client.service && ReferrerPreferences.getInstance().getBoolean("SP_HAS_DATA");
            if (hasData) {
                InstallReferrer referrer = InstallReferrerClient.getInstance().readStoredDetails();
                if (null == referrer) {
                    referrer = ReferrerPreferences.getInstance().readReferrerData();
                }

                UtmParams referrerCustomInfo = null == referrer ? null : referrer.getReferrerCustomInfo();
                if (null != referrerCustomInfo) {
                    // A non-empty gclid wins over utm source and yields the fixed value "10002"; a
                    // utm source that is empty or "google-play" falls back to the default.
                    if (!TextUtils.isEmpty(referrerCustomInfo.getGclid())) {
                        source = "10002";
                    } else {
                        source = referrerCustomInfo.getUtmSource();
                        if (TextUtils.isEmpty(source) || "google-play".equals(source)) {
                            source = fallbackSource;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            source = fallbackSource;
        }

        // Example: utm source "google-play" with no gclid leaves the fallback, so a non-empty
        // invite channel id is returned instead; a utm source such as "abc" skips this block and
        // is returned unchanged.
        if (TextUtils.isEmpty(source) || fallbackSource.equals(source)) {
            InviteInfo inviteInfo = SessionConfig.loadTaskParams();
            if (inviteInfo != null
                    && !TextUtils.isEmpty(inviteInfo.getChannelId())) {
                return inviteInfo.getChannelId();
            }
        }

        if (TextUtils.isEmpty(source))
            return fallbackSource;

        return source;
    }
}

/*
 * Sends the encoded referrer as a "referrer_info" event, retrying up to five times, and on success
 * records SP_IS_UPLOAD_REFERRER so uploadReferrer stops sending it.
 */
package app.referrer2;

import app.account.OfferEventTracker;
import app.ads.core.UploadListener;

public final class UploadTask implements Runnable {

    public final String key;
    public final UploadListener listener;
    public final int[] ids;
    public final int type;
    public final String data;

    public UploadTask(int[] ids, String data, UploadListener listener) {
        this.key = "referrer_info";
        this.ids = ids;
        // Key and type are the same for every task; only ids, data and listener vary.
        this.type = -1;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public final void run() {
        String key = this.key;
        int[] ids = this.ids;
        int type = this.type;
        String data = this.data;
        UploadListener listener = this.listener;
        // Each failed send sleeps two seconds, including after the last try, so five failures
        // block the thread for about ten seconds before giving up without setting the flag; an
        // interrupted sleep is logged and the loop continues.
        int retryCount = 5;
        while (retryCount > 0) {
            boolean finished = OfferEventTracker.sendEvent(key, ids, type, data);
            if (!finished) {
                retryCount--;
                try {
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                if ("referrer_info".equals(key) && listener != null) {
                    ReferrerPreferences.getInstance().putTrue("SP_IS_UPLOAD_REFERRER");
                }
                break;
            }
        }
    }
}

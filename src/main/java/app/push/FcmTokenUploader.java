/*
 * Uploads one FCM token under command 10010, with AppConfig as the expected result type, trying up
 * to three times two seconds apart. Only a successful upload saves the token as CURRENT_FCM_TOKEN
 * in FcmPrefs, which FcmTokenCallback compares against to skip repeats.
 */
package app.push;

import android.text.TextUtils;
import android.util.SparseArray;

import app.config.SessionConfig;
import app.model4.AppConfig;
import app.net.api.ApiRequest;
import app.net.api.RequestBuilder;
import app.net.api.ResponseStore;
import app.request.ListRequest;

public final class FcmTokenUploader implements Runnable {
    public final String token;

    public FcmTokenUploader(String token) {
        this.token = token;
    }

    @Override
    public void run() {
        String fcmToken = token;
        boolean flag = false;
        // up to 3 attempts, 2 seconds apart
        for (int i = 0; i < 3; i++) {
            flag = false;
            // Without a country code no request is made; the attempt counts as failed and is
            // followed by the two second wait.
            if (TextUtils.isEmpty(SessionConfig.countryCode)) {
                flag = false;
            } else {
                ListRequest.ListRequestBuilder builder = ListRequest.create();
                builder.builder.mode = 1;
                builder.putParam(10010, "fcm_token", fcmToken);
                RequestBuilder params = builder.builder;
                ApiRequest request = new ApiRequest();
                request.builder = params;
                if (request.resultTypes == null) {
                    request.resultTypes = new SparseArray<>();
                }
                request.resultTypes.put(10010, AppConfig.class);
                if (request.builder == null) {
                    request.builder = new RequestBuilder();
                }
                if (request.resultTypes == null) {
                    request.resultTypes = new SparseArray<>();
                }
                ResponseStore resp = request.executeSync();
                flag = resp.hasAnySuccess();
            }

            // Every failure, including the last, sleeps before the loop moves on, so three
            // failures cost about six seconds; an interrupt is logged and ignored.
            if (!flag) {
                try {
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                break;
            }
        }
        // When all attempts fail nothing is saved, so the next token callback with this same token
        // uploads it again.
        if (flag) {
            FcmPrefs.getInstance().putString("CURRENT_FCM_TOKEN", fcmToken);
        }
    }
}

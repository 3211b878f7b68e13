/*
 * Sends command 10011, with no parameters, up to three times. Once it succeeds, it sets
 * IS_SHOW_INVITE_REWARD to 1 in AppCoreInfo's preferences and enables the invite reward on
 * SessionConfig's base info if one is set. A single shared instance serves as the Runnable.
 */
package app.account;

import android.text.TextUtils;
import android.util.SparseArray;

import app.config.SessionConfig;
import app.info.AppCoreInfo;
import app.model4.UserInfo;
import app.net.api.ApiRequest;
import app.net.api.RequestBuilder;
import app.net.api.ResponseStore;
import app.request.ListRequest;

import java.util.concurrent.ExecutorService;

public final class InviteRewardTask implements Runnable {
    public static final InviteRewardTask instance = new InviteRewardTask();

    @Override
    public void run() {
        ExecutorService service = ThreadPools.executor;
        boolean flag = false;
        // up to 3 attempts, 2 seconds apart
        for (int i = 0; i < 3; i++) {
            flag = false;
            // With no country code yet, the attempt is skipped but still counts and still waits,
            // so three tries made before the code is set send nothing.
            if (TextUtils.isEmpty(SessionConfig.countryCode)) {
                flag = false;
            } else {
                ListRequest.ListRequestBuilder builder = ListRequest.create();
                builder.builder.mode = 1;
                builder.findOrCreateCmd(10011);
                RequestBuilder params = builder.builder;
                ApiRequest request = new ApiRequest();
                request.builder = params;
                if (params == null) {
                    request.builder = new RequestBuilder();
                }
                if (request.resultTypes == null) {
                    request.resultTypes = new SparseArray<>();
                }
                ResponseStore resp = request.executeSync();
                flag = resp.hasAnySuccess();
            }

            // A failed last attempt still sleeps, so three failures take about six seconds before
            // run returns; an interrupt is only logged and the loop keeps going.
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
        if (flag) {
            // commit writes synchronously on this thread, so the flag is stored before the session
            // info changes.
            AppCoreInfo.getInstance().getPrefs().edit().putInt("IS_SHOW_INVITE_REWARD", 1).commit();
            UserInfo baseInfo = SessionConfig.baseInfo;
            if (baseInfo != null) {
                baseInfo.enableInviteReward();
                SessionConfig.setBaseInfo(baseInfo);
            }
        }
    }
}

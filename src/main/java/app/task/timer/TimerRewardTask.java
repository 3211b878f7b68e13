/*
 * Requests a timer coin reward with command 10205 as a synchronous GET, so it must run off the
 * main thread. It then posts BUS_TIMER_REWARD_RES once on every path: with the coin string on
 * success, or with no value otherwise.
 */
package app.task.timer;

import android.text.TextUtils;
import android.util.SparseArray;

import app.events.EventBus;
import app.net.api.ApiRequest;
import app.net.api.ApiResponse;
import app.net.api.RequestBuilder;
import app.net.api.ResponseStore;
import app.request.ListRequest;

public final class TimerRewardTask implements Runnable {

    public static final TimerRewardTask instance = new TimerRewardTask();

    @Override
    public final void run() {
        RequestBuilder.ParamsEditor paramsEditor = ListRequest.create();
        paramsEditor.builder.mode = 1;
        paramsEditor.findOrCreateCmd(10205);

        ApiRequest rb = new ApiRequest();
        rb.builder = paramsEditor.builder;
        if (rb.resultTypes == null) {
            rb.resultTypes = new SparseArray<>();
        }
        rb.resultTypes.put(10205, TimerViewController.CoinReward.class);

        if (rb.builder == null) {
            rb.builder = new RequestBuilder();
        }

        if (rb.resultTypes == null) {
            rb.resultTypes = new SparseArray<>();
        }
        final ResponseStore response = rb.executeSync();
        if (response.hasAnySuccess()) {
            TimerViewController.CoinReward coin = (TimerViewController.CoinReward) response.getCurrentResult();
            // A success with a missing or empty coin string is reported the same way as a failure.
            if (coin != null && !TextUtils.isEmpty(coin.coin)) {
                EventBus.post("BUS_TIMER_REWARD_RES", coin.coin);
            } else {
                EventBus.post("BUS_TIMER_REWARD_RES");
            }
        } else {
            ApiResponse apiResponse = response.getCurrentResponse();
            if (apiResponse != null) {
                // On failure, TimerViewController.enabled becomes true only for response code
                // 30001. It stays as it was when there is no response at all.
                TimerViewController.enabled = apiResponse.code == 30001;
            }
            EventBus.post("BUS_TIMER_REWARD_RES");
        }
    }
}

/*
 * Posts a type and params string pair to the API URL from ServerConfig. It tries up to three
 * times, pausing two seconds after each failure. It reports no outcome, so when every attempt
 * fails the event is simply dropped. EventSender queues it on the OfferEventTracker pool.
 */
package app.account;

import android.util.SparseArray;

import app.info.ServerConfig;

import app.net.api.ApiRequest;

import app.net.api.RequestBuilder;

import app.request.CommonReportRequest;

public final class EventSendTask implements Runnable {
    public final String type;

    public final String params;

    public EventSendTask(String type, String params) {
        this.type = type;
        this.params = params;
    }

    public final void run() {
        String type = this.type;
        String params = this.params;

        int retries = 3;

        while (retries > 0) {
            CommonReportRequest.CommonReportBuilder requestBuilder = new CommonReportRequest.CommonReportBuilder();
            // Read on every attempt, so a host changed through ServerConfig.setEnvironment applies
            // from the next retry.
            String url = ServerConfig.getApiUrl();
            RequestBuilder builder = requestBuilder.builder;
            builder.url = url;
            builder.mode = 1;
            requestBuilder.putParam(0, "type", type);
            requestBuilder.putParam(0, "params", params);

            ApiRequest apiRequest = new ApiRequest();
            apiRequest.builder = requestBuilder.builder;
            if (apiRequest.builder == null) {
                apiRequest.builder = new RequestBuilder();
            }

            if (apiRequest.resultTypes == null) {
                apiRequest.resultTypes = new SparseArray<>();
            }

            if (apiRequest.executeSync().hasAnySuccess()) {
                break;
            }

            // The sleep also follows the third failure, so a fully failing task holds a pool
            // thread about six seconds plus request time.
            --retries;

            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}

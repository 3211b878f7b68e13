/*
 * Listener holder that ignores pushed results and instead offers a blocking fetch of command
 * 10608. fetchOfferData attaches the environment code from EnvironmentChecker as monitor data and
 * parses the reply as AppConfig. It returns the raw ResponseStore, leaving the caller to check
 * success and read the result or error.
 */
package app.account;

import android.util.SparseArray;

import app.dialog.WeakListenerHolder;

import app.envcheck.EnvironmentChecker;

import app.model4.AppConfig;

import app.mvp.ValueHolder;

import app.net.api.ApiRequest;

import app.net.api.RequestBuilder;

import app.net.api.ResponseStore;

import app.request.ListRequest;

public final class OfferDataLiveData extends WeakListenerHolder {

    /**
     * Has no body, so results delivered through WeakListenerHolder have no effect here.
     */
    @Override
    public final void onResult(ValueHolder<?> result) {
    }

    /**
     * Uses executeSync, so the calling thread waits until the request completes.
     */
    public final ResponseStore fetchOfferData() {
        ListRequest.ListRequestBuilder requestBuilder = ListRequest.create();
        requestBuilder.builder.mode = 1;
        requestBuilder.findOrCreateCmd(10608);
        requestBuilder.withMonitor(EnvironmentChecker.getEnvironmentCode());
        RequestBuilder builder = requestBuilder.builder;
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.builder = builder;
        if (apiRequest.resultTypes == null) {
            apiRequest.resultTypes = new SparseArray<>();
        }
        apiRequest.resultTypes.put(10608, AppConfig.class);
        if (apiRequest.builder == null) {
            apiRequest.builder = new RequestBuilder();
        }
        if (apiRequest.resultTypes == null) {
            apiRequest.resultTypes = new SparseArray<>();
        }
        ResponseStore responseStore = apiRequest.executeSync();
        return responseStore;
    }

}

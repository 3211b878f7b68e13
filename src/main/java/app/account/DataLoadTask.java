/*
 * Runs one of two background jobs, picked by kind. Kind 0 treats the payload as a list of shown
 * offer ids. Under the OfferEventTracker.id2 lock it queues ids that are neither pending nor sent
 * and asks the tracker to flush, forcing the flush when the list is null or empty. Any other kind
 * treats the payload as a SignInInfoHandler and fetches command 10202 as a TaskGroupWithRecommend.
 * It stores a non-null result in SessionConfig and passes an AppInfoHolder with the value, success
 * flag and error message to the handler.
 */
package app.account;

import android.util.SparseArray;

import java.util.List;
import java.util.Objects;

import app.model5.ListHolder;

import app.net.api.ApiRequest;

import app.net.api.RequestBuilder;

import app.net.api.ResponseStore;

import app.request.ListRequest;

import app.signin.SignInInfoHandler;

import app.task.model.TaskGroupWithRecommend;

import app.config.SessionConfig;

public final class DataLoadTask implements Runnable {

    /**
     * Only 0 has its own branch; every other value runs the default branch.
     */
    public final int kind;                   //匹配到 case 编号
    public final Object payload;

    public DataLoadTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                //遍历adId 送到 Ad上报
                List adIds = (List) payload;
                // Same lock as ShownIdsTask, so the duplicate check here and flush's
                // copy-and-clear of id2 cannot interleave between the two tasks.
                synchronized (OfferEventTracker.id2) {            // case 0 ：线程安全 case1无锁
                    if (adIds == null || adIds.size() == 0) {
                        OfferEventTracker.flush(true);
                    } else {
                        for (Object item : adIds) {
                            // Each element must be an Integer; another type throws
                            // ClassCastException, and a null element throws NullPointerException
                            // on unboxing.
                            int id = (int) item;
                            // An id still pending in id2 or already moved to id1 by an earlier
                            // flush is not queued again.
                            if (!OfferEventTracker.id2.contains(id) && !OfferEventTracker.id1.contains(id)) {
                                OfferEventTracker.id2.add(id);
                            }
                        }
                        OfferEventTracker.flush(false);
                    }
                    // Returning here keeps kind 0 from falling through into the default branch.
                    return;
                }
            }
            default: {
                SignInInfoHandler handler = (SignInInfoHandler) payload;
                // A null payload throws NullPointerException before any request is built.
                Objects.requireNonNull(handler);
                ListRequest.ListRequestBuilder taskGroupWithRecommendRequest = ListRequest.create();
                taskGroupWithRecommendRequest.builder.mode = 1;
                taskGroupWithRecommendRequest.findOrCreateCmd(10202);
                RequestBuilder requestBuilder = taskGroupWithRecommendRequest.builder;
                ApiRequest requestCall = new ApiRequest();
                requestCall.builder = requestBuilder;
                if (requestCall.resultTypes == null) {
                    requestCall.resultTypes = new SparseArray<>();
                }
                // Registers the class the 10202 reply is parsed into; getCurrentResult is cast to
                // it below.
                requestCall.resultTypes.put(10202, TaskGroupWithRecommend.class);
                if (requestCall.builder == null) {
                    requestCall.builder = new RequestBuilder();
                }
                if (requestCall.resultTypes == null) {
                    requestCall.resultTypes = new SparseArray<>();
                }
                ResponseStore responseCall = requestCall.executeSync();
                ListHolder.AppInfoHolder holder = new ListHolder.AppInfoHolder();
                if (responseCall.hasAnySuccess()) {
                    TaskGroupWithRecommend taskGroupWithRecommend = (TaskGroupWithRecommend) responseCall.getCurrentResult();
                    if (taskGroupWithRecommend != null) {
                        SessionConfig.setAccountAssetsListener(taskGroupWithRecommend);
                        holder.value = taskGroupWithRecommend;
                    }
                }
                // Set from the response alone, so a listener can see hasValue true while value
                // stays null.
                holder.hasValue = responseCall.hasAnySuccess();
                holder.errorMessage = responseCall.getCurrentError();
                handler.notifyListener(holder);
            }
        }
    }
}

/*
 * Batches and reports offer impressions and clicks to the server as command 10602 events. Show ids
 * enter id2 through ShownIdsTask or DataLoadTask, which hold the id2 lock. flush moves them into
 * id1 and sends one offer_show event, while reportOfferClick sends offer_click at once. Every send
 * runs as a RetryEventTask on a five-thread pool. sendEvent makes the blocking request and returns
 * false without sending while the session country code is empty.
 */
package app.account;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.config.SessionConfig;

import app.model4.AppConfig;

import app.net.api.ApiRequest;

import app.net.api.RequestBuilder;

import app.net.api.ResponseStore;

import app.request.ListRequest;

import app.reflect.AppUtils;

public final class OfferEventTracker {
    /**
     * Ids queued but not yet sent; the shown callers lock on this list before changing it or
     * calling flush.
     */
    public static final ArrayList id2 = new ArrayList<>();
    /**
     * Ids already handed to an offer_show send; flush only appends to it, and it is used to skip
     * repeats.
     */
    public static final ArrayList id1 = new ArrayList<>();

    /**
     * -1 means no flush has run yet; the first flush call then starts the 3000 ms window from that
     * moment.
     */
    public static long lastFlushTime = -1L;
    public static final Gson gson = new Gson();
    /**
     * Shared by event and report tasks; at most five run at once and the rest wait in the pool's
     * queue.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(5);

    public static void reportOfferClick(int taskId) {
        AppUtils.logAnalyticsEvent("offer_click");
        // A single id is sent as a one-element JSON array, the same shape offer_show uses.
        int[] dataId = {taskId};
        enqueue("offer_click", dataId, -1);
    }

    /**
     * Not synchronized itself; the shown callers invoke it while holding the id2 lock.
     */
    public static void flush(boolean force) {
        // 如果发送时间是 -1 ， 设置当前时间
        if (lastFlushTime == -1L) {
            lastFlushTime = System.currentTimeMillis();
        }

        ArrayList pendingIds = id2;
        int len = pendingIds.size();
        if (len > 0) {
            // Without force, it sends only when more than 20 ids wait or 3000 ms have passed since
            // the last flush. For example, 5 ids queued 1200 ms after the last flush return here,
            // while a 21st id, or a call at 3000 ms, sends them all.
            if (!force && !(len > 20) && System.currentTimeMillis() - lastFlushTime < 3000L) {
                return;
            }

            // 需要发送的ID[]
            int[] sendIds = new int[len];

            for (int index = 0; index < len; ++index) {
                sendIds[index] = (int) pendingIds.get(index);
            }

            // Copied into id1 before clearing, so the duplicate check keeps rejecting these ids;
            // lastFlushTime moves on only when something is sent.
            id1.addAll(id2);
            pendingIds.clear();
            lastFlushTime = System.currentTimeMillis(); //存储时间
            // Queued rather than sent inline, so the lock holder does not wait on the network; a
            // send that fails every retry does not return its ids to id2.
            enqueue("offer_show", sendIds, -1);
        }
    }

    public static boolean sendEvent(String type, int[] idList, int time, String remark) {

        if (TextUtils.isEmpty(SessionConfig.countryCode)) {
            return false;
        } else {

            ListRequest.ListRequestBuilder taskTimeRequest = ListRequest.create();
            taskTimeRequest.builder.mode = 1;
            taskTimeRequest.putParam(10602, "type", type);
            // A null or empty list leaves out data_id; the ids go as a JSON array string such as
            // [12,34].
            if (idList != null && idList.length > 0) {
                taskTimeRequest.putParam(10602, "data_id", gson.toJson(idList));
            }

            // Zero or negative time, such as the -1 that enqueue passes, is left out.
            if (time > 0) {
                taskTimeRequest.putParam(10602, "time", time);
            }

            if (!TextUtils.isEmpty(remark)) {
                taskTimeRequest.putParam(10602, "remark", remark);
            }
            RequestBuilder requestBuilder = taskTimeRequest.builder;
            ApiRequest apiRequest = new ApiRequest();
            apiRequest.builder = requestBuilder;
            if (apiRequest.resultTypes == null) {
                apiRequest.resultTypes = new SparseArray<>();
            }
            // AppConfig is registered as the result type, though only hasAnySuccess is read here.
            apiRequest.resultTypes.put(10602, AppConfig.class);
            if (apiRequest.builder == null) {
                apiRequest.builder = new RequestBuilder();
            }
            if (apiRequest.resultTypes == null) {
                apiRequest.resultTypes = new SparseArray<>();
            }
            ResponseStore responseCall = apiRequest.executeSync();
            return responseCall.hasAnySuccess();
        }
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void enqueue(String type, int[] dataIds, int time) {
        execute(new RetryEventTask(type, dataIds, time, ""));
    }

    /**
     * Holds a task id with its creation time in milliseconds and a reported flag that starts
     * false.
     */
    public static final class PendingEvent {

        public boolean reported = false;

        public final int taskId;

        public final long timestamp;

        public PendingEvent(int taskId) {
            this.taskId = taskId;
            this.timestamp = System.currentTimeMillis();
        }
    }

}

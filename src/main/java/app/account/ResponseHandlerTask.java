/*
 * Fetches the details of one task from the server and hands them to a waiting listener. run casts
 * the stored listener to TaskResultHandler and the stored result to an IntStateHolder, whose value
 * is the task id. It sends command 10107 with that id and parses the reply as TaskInfo. It then
 * notifies the handler with a TaskInfoResult carrying the value, success flag and error message.
 */
package app.account;

import android.util.SparseArray;

import java.util.Objects;

import app.dialog.WeakListenerHolder;

import app.mvp.ValueHolder;

import app.net.api.ApiRequest;

import app.net.api.RequestBuilder;

import app.net.api.ResponseStore;

import app.request.ListRequest;

import app.signin.TaskResultHandler;

import app.task.model.TaskInfo;

import app.model5.IntDataHolder;

import app.model5.ObjectDataHolder;

public final class ResponseHandlerTask implements Runnable {

  public final WeakListenerHolder liveData;

  public final ValueHolder result;

  public ResponseHandlerTask(WeakListenerHolder listener, ValueHolder result) {
    this.liveData = listener;
    this.result = result;
  }

  public final void run() {
    // Both casts throw ClassCastException if the task was built with other types; a null listener
    // fails at requireNonNull and a null result at reading its value, both before any request.
    TaskResultHandler handler = (TaskResultHandler) liveData;
    IntDataHolder.IntStateHolder intDataHolderB = (IntDataHolder.IntStateHolder) result;
    Objects.requireNonNull(handler);
    int taskId = intDataHolderB.value;
    ListRequest.ListRequestBuilder builder = ListRequest.create();
    builder.builder.mode = 1;
    builder.putParam(10107, "task_id", taskId);
    RequestBuilder requestBuilder = builder.builder;
    ApiRequest requestCall = new ApiRequest();
    requestCall.builder = requestBuilder;
    if (requestCall.resultTypes == null) {
      requestCall.resultTypes = new SparseArray<>();
    }
    requestCall.resultTypes.put(10107, TaskInfo.class);
    if (requestCall.builder == null) {
      requestCall.builder = new RequestBuilder();
    }
    if (requestCall.resultTypes == null) {
      requestCall.resultTypes = new SparseArray<>();
    }
    ResponseStore responseCall = requestCall.executeSync();
    ObjectDataHolder.TaskInfoResult response = new ObjectDataHolder.TaskInfoResult();
    response.hasValue = responseCall.hasAnySuccess();
    // Copied whether or not the call succeeded, so listeners should check hasValue first.
    response.value = (TaskInfo) responseCall.getCurrentResult();
    response.errorMessage = responseCall.getCurrentError();
    handler.notifyListener(response);
  }
}

/*
 * Reports one finished reward offer to the server (command 10008) in a blocking request and
 * notifies the TaskListLoader with a TaskItemHolder for that offer. TaskListLoader starts this
 * task on the background executor when it receives an AdvertHolder. On success, any balance
 * returned is also pushed into SessionConfig.
 */
package app.signin;

import android.util.SparseArray;

import app.config.SessionConfig;
import app.model4.UserBalance;
import app.model5.DataHolder;
import app.model5.ListHolder;
import app.net.api.ApiRequest;
import app.net.api.RequestBuilder;
import app.net.api.ResponseStore;
import app.request.ListRequest;
import app.task.model.RewardOfferItem;

public final class TaskCompleteTask implements Runnable {
  public final TaskListLoader loader;
  /**
   * The event that triggered the report, whose value is the offer being completed.
   */
  public final DataHolder.AdvertHolder event;

  public TaskCompleteTask(TaskListLoader loader, DataHolder.AdvertHolder event) {
    this.loader = loader;
    this.event = event;
  }

  @Override public final void run() {
    TaskListLoader loader = this.loader;
    // event.value must be a RewardOfferItem. Its task id and item id make up the request.
    RewardOfferItem target = event.value;
    ListRequest.ListRequestBuilder builder = ListRequest.create();
    builder.builder.mode = 1;
    builder.putParam(10008, "task_id", target.getTaskId());
    builder.putParam(10008, "task_itemid", target.getTaskItemId());
    RequestBuilder requestBuilder = builder.builder;
    ApiRequest request = new ApiRequest();
    request.builder = requestBuilder;
    if(request.resultTypes == null) {
      request.resultTypes = new SparseArray<>();
    }
    // The response is parsed as the updated UserBalance.
    request.resultTypes.put(10008, UserBalance.class);
    if(request.builder == null) {
      request.builder = new RequestBuilder();
    }
    if(request.resultTypes == null) {
      request.resultTypes = new SparseArray<>();
    }
    ResponseStore store = request.executeSync();
    ListHolder.TaskItemHolder holder = new ListHolder.TaskItemHolder();
    // Both branches put the offer in the holder so the listener knows which item the outcome
    // belongs to; only failure adds an error.
    if(store.hasAnySuccess()) {
      holder.setValue(target);
      UserBalance b = (UserBalance) store.getCurrentResult();
      // A success with no body skips the SessionConfig update but still reports the offer.
      if(b != null) {
        SessionConfig.setAccountAssetsListener(b);
      }
    }else {
      holder.value = target;
      holder.setError(store.getCurrentError());
    }
    loader.notifyListener(holder);
  }
}

/*
 * Fetches the account balance (command 10003) and the first page of announcements (command 10101)
 * in one blocking request, then reports both through a single ConfigHolder to the LoadPageHandler.
 * It runs on the background executor via LoadPageHandler, since executeSync blocks. A balance that
 * is returned is also pushed into SessionConfig.
 */
package app.signin;

import android.util.SparseArray;

import app.config.SessionConfig;
import app.model4.UserBalance;
import app.model5.ListHolder;
import app.net.api.ApiRequest;
import app.net.api.PageResult;
import app.net.api.PageResultType;
import app.net.api.RequestBuilder;
import app.net.api.ResponseStore;
import app.request.ListRequest;
import app.request.simple.SimpleResultBox;
import app.task.model.Announcement;

import java.lang.reflect.Type;
import java.util.List;

public final class LoadPageTask implements Runnable {
  public final LoadPageHandler handler;

  public LoadPageTask(LoadPageHandler handler) {
    this.handler = handler;
  }

  @Override public final void run() {
    LoadPageHandler handler = this.handler;
    ListRequest.ListRequestBuilder builder = ListRequest.create();
    builder.builder.mode = 1;
    // Command 10003 carries no parameters.
    builder.findOrCreateCmd(10003);
    // Always asks for page 1 with 30 items per page; no later pages are loaded here.
    builder.putParam(10101, "page", 1);
    builder.putParam(10101, "pagesize", 30);
    RequestBuilder request = builder.builder;
    ApiRequest apiRequest = new ApiRequest();
    apiRequest.builder = request;
    if(apiRequest.resultTypes == null) {
      apiRequest.resultTypes = new SparseArray<>();
    }
    // Each command id maps to the type its response is parsed into: 10003 to UserBalance, 10101 to
    // a page of Announcement.
    apiRequest.resultTypes.put(10003, UserBalance.class);
    Type[] types = {Announcement.class};
    PageResultType pageResultType = new PageResultType(types);
    if(apiRequest.resultTypes == null) {
      apiRequest.resultTypes = new SparseArray<>();
    }
    apiRequest.resultTypes.put(10101, pageResultType);
    if(apiRequest.builder == null) {
      apiRequest.builder = new RequestBuilder();
    }
    if(apiRequest.resultTypes == null) {
      apiRequest.resultTypes = new SparseArray<>();
    }
    ResponseStore store = apiRequest.executeSync();
    // Partial success still builds a full holder, and each command fills either its value or the
    // error message.
    if(store.hasAnySuccess()) {
      ListHolder.ConfigHolder holder = new ListHolder.ConfigHolder();
      holder.hasValue = true;
      boolean ok = store.isSuccess(10003);
      if(ok) {
        UserBalance balance = (UserBalance) store.getResult(10003);
        if(balance != null) {
          SessionConfig.setAccountAssetsListener(balance);
        }
        holder.value = balance;
      }else {
        // When both commands report an error, the later 10101 assignment is the one kept.
        holder.errorMessage = store.getError(10003);
      }
      ok = store.isSuccess(10101);
      if(ok) {
        PageResult pageResult = (PageResult) store.getResult(10101);
        List<Announcement> list = pageResult.getItems();
        holder.items = list;
      }else {
        holder.errorMessage = store.getError(10101);
      }
      handler.notifyListener(holder);
    }else {
      // No command succeeded, so the reply is an empty ConfigHolder carrying only the request's
      // current error.
      SimpleResultBox<UserBalance> box = new ListHolder.ConfigHolder();
      box.setError(store.getCurrentError());
      handler.notifyListener(box);
    }
  }
}

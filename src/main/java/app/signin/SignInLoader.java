/*
 * Loads one page of sign-in tasks with command 10105 through a blocking ApiRequest, then passes
 * the page's TaskInfo items to TaskReporter and WebViewLauncher. Returns null when the request
 * fails, so callers must handle a missing page.
 */
package app.signin;

import android.util.SparseArray;

import app.ad.TaskReporter;
import app.net.api.ApiRequest;
import app.net.api.PageResult;
import app.net.api.RequestBuilder;
import app.net.api.ResponseStore;
import app.request.ListRequest;
import app.task.model.TaskInfo;
import app.task.response.TaskModule;
import app.task.timer.WebViewLauncher;

import list.callback.PagedLoadAction;

public final class SignInLoader extends PagedLoadAction<TaskInfo> {

  @Override
  public final PageResult<TaskInfo> loadPage(int requestCode, String key) {
    PageResult<TaskInfo> pageResult = null;
    ListRequest.ListRequestBuilder builder = ListRequest.create();
    builder.builder.mode = 1;
    // The requestCode and key come from the paging caller, and 50 is passed along with them.
    builder.setQuery(10105, requestCode, 50, key);
    builder.putParams(10105, null);
    RequestBuilder request = builder.builder;
    ApiRequest apiRequest = new ApiRequest();
    apiRequest.builder = request;
    if(apiRequest.resultTypes == null) {
      apiRequest.resultTypes = new SparseArray<>();
    }
    // The response is parsed as TaskModule and read back below as a PageResult.
    apiRequest.resultTypes.put(10105, TaskModule.class);
    if(apiRequest.builder == null) {
      apiRequest.builder = new RequestBuilder();
    }
    if(apiRequest.resultTypes == null) {
      apiRequest.resultTypes = new SparseArray<>();
    }
    ResponseStore store = apiRequest.executeSync();
    // On failure pageResult stays null, so reporting is skipped and null is returned.
    if(store.hasAnySuccess()) {
      pageResult = (PageResult) store.getResult(10105);
    }
    if(pageResult != null) {
      TaskReporter.reportAll(pageResult.getItems());
      WebViewLauncher.postTasks(pageResult.getItems());
    }
    return pageResult;
  }
}

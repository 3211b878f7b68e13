/*
 * Requests the banner list (command 10110 with type 1) in one blocking call and passes it to the
 * SignTypeHandler as a BannerListHolder. It runs on the background executor.
 */
package app.signin;

import android.util.SparseArray;

import app.model5.ListHolder;
import app.net.api.ApiRequest;
import app.net.api.RequestBuilder;
import app.net.api.ResponseStore;
import app.request.ListRequest;

import java.lang.reflect.Type;
import java.util.List;

public final class SignTypeTask implements Runnable {
  public final SignTypeHandler handler;

  public SignTypeTask(SignTypeHandler handler) {
    this.handler = handler;
  }

  @Override public final void run() {
    SignTypeHandler handler = this.handler;
    ListRequest.ListRequestBuilder builder = ListRequest.create();
    builder.builder.mode = 1;
    builder.putParam(10110, "type", 1);
    RequestBuilder request = builder.builder;
    // SignTypeToken keeps the ArrayList<BannerItem> generic type, so the response parses into
    // BannerItem objects.
    Type type = new SignTypeToken().getType();
    ApiRequest apiRequest = new ApiRequest();
    apiRequest.builder = request;
    if(apiRequest.resultTypes == null) {
      apiRequest.resultTypes = new SparseArray<>();
    }
    apiRequest.resultTypes.put(10110, type);
    if(apiRequest.builder == null) {
      apiRequest.builder = new RequestBuilder();
    }
    if(apiRequest.resultTypes == null) {
      apiRequest.resultTypes = new SparseArray<>();
    }
    ResponseStore store = apiRequest.executeSync();
    ListHolder.BannerListHolder holder = new ListHolder.BannerListHolder();
    // Fields are copied as they come, so on failure value may be null and on success errorMessage
    // may be null. Listeners tell the two cases apart by hasValue.
    holder.hasValue = store.hasAnySuccess();
    holder.value = (List) store.getCurrentResult();
    holder.errorMessage = store.getCurrentError();
    handler.notifyListener(holder);
  }
}

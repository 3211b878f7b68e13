/*
 * Loads banner items for the other-activities list in one synchronous request and announces on the
 * event bus whether anything came back. loadPage ignores its page and cursor, so every call
 * fetches the same single list. The response is decoded as an ArrayList of BannerItem, registered
 * under the same command number that carries the request parameter.
 */
package activities;

import android.util.SparseArray;

import com.google.gson.reflect.TypeToken;
import app.task.model.BannerItem;
import app.mvp.ValueHolder;
import app.net.api.ApiRequest;
import app.net.api.RequestBuilder;
import app.request.ListRequest;
import app.net.api.PageResult;
import app.net.api.ResponseStore;
import list.callback.PagedLoadAction;
import app.events.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class OtherActivityLoader extends PagedLoadAction<BannerItem> {

    public OtherActivityLoader() {
    }

    @Override
    public final void onResult(ValueHolder<?> result) {
        super.onResult(result);
    }

    @Override
    public final PageResult<BannerItem> loadPage(int page, String cursor) {
        ListRequest.ListRequestBuilder builder = ListRequest.create();
        builder.builder.mode = 1;
        // Command 10110 carries a type parameter of 2; the result type below must be registered
        // under this same command number so its reply is decoded.
        builder.putParam(10110, "type", 2);
        RequestBuilder params = builder.builder;
        // The anonymous TypeToken subclass captures the full generic type, so Gson builds
        // BannerItem elements rather than generic maps.
        Type type = new TypeToken<ArrayList<BannerItem>>() {
        }.getType();
        ApiRequest executor = new ApiRequest();
        executor.builder = params;
        if (executor.resultTypes == null) {
            executor.resultTypes = new SparseArray<>();
        }
        executor.resultTypes.put(10110, type);
        if (executor.builder == null) {
            executor.builder = new RequestBuilder();
        }
        if (executor.resultTypes == null) {
            executor.resultTypes = new SparseArray<>();
        }
        ResponseStore response = executor.executeSync();

        ArrayList<BannerItem> otherItems = (ArrayList<BannerItem>) response.getCurrentResult();
        // The bus flag is true only when some call succeeded and the list has at least one item; a
        // null list or an empty one posts false.
        if (response.hasAnySuccess() && otherItems != null && otherItems.size() > 0) {
            EventBus.post("BUS_OTHER_ACTIVITIES_RESULT", true);
        } else {
            EventBus.post("BUS_OTHER_ACTIVITIES_RESULT", false);
        }

        PageResult<BannerItem> pageResult = new PageResult<>();
        // When nothing was decoded the items are null, and setItems receives that null as is.
        pageResult.setItems(otherItems);
        return pageResult;
    }
}

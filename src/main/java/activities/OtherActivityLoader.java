package activities;

import android.util.SparseArray;

import api.ApiRequests;
import com.google.gson.reflect.TypeToken;
import app.task.model.BannerItem;
import app.mvp.ValueHolder;
import net.ApiRequest;
import app.net.api.PageResult;
import net.RequestExecutor;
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

    /**
     * Ignores page and cursor. Every call fetches the whole list for command 10110 with type 2 in
     * one blocking request.
     */
    @Override
    public final PageResult<BannerItem> loadPage(int page, String cursor) {
        ApiRequest.RequestBuilder builder = ApiRequests.newBuilder();
        builder.params.requestMode = 1;
        builder.setCommandWithParam(10110, "type", 2);
        ApiRequest params = builder.params;
        Type type = new TypeToken<ArrayList<BannerItem>>() {
        }.getType();
        RequestExecutor executor = new RequestExecutor();
        executor.params = params;
        if (executor.types == null) {
            executor.types = new SparseArray<>();
        }
        executor.types.put(10110, type);
        if (executor.params == null) {
            executor.params = new ApiRequest();
        }
        if (executor.types == null) {
            executor.types = new SparseArray<>();
        }
        ResponseStore response = executor.execute();

        ArrayList<BannerItem> otherItems = (ArrayList<BannerItem>) response.getCurrentResult();
        // The flag is true only when the request succeeded and returned at least one item.
        if (response.hasAnySuccess() && otherItems != null && otherItems.size() > 0) {
            EventBus.post("BUS_OTHER_ACTIVITIES_RESULT", true);
        } else {
            EventBus.post("BUS_OTHER_ACTIVITIES_RESULT", false);
        }

        // Items may be null or empty here; they are passed through unchanged.
        PageResult<BannerItem> pageResult = new PageResult<>();
        pageResult.setItems(otherItems);
        return pageResult;
    }
}

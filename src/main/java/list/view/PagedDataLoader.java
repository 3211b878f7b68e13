/*
 * Fetches one page of a list over the network and hands it back as a PageResult of the caller's
 * element type.
 */
package list.view;

import android.os.Parcelable;
import android.util.SparseArray;

import app.net.api.ApiRequest;
import app.net.api.PageResult;
import app.net.api.PageResultType;
import app.net.api.RequestBuilder;
import app.net.api.ResponseStore;
import app.request.ListRequest;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 加载列表分页数据
 */
public final class PagedDataLoader<M extends Parcelable> {
    /**
     * Builds and runs one list request and returns its page only after executeSync yields. It returns
     * null when no part of the response succeeded, and callers treat that as a failed load.
     */
    public static <D extends Parcelable> PageResult<D> buildPagedLoader(int operation, int pageSize, int requestCount, String position, Map<String, Object> param, Type pageType) {
        ListRequest.ListRequestBuilder builder = ListRequest.create();
        builder.builder.mode = 1;
        // The query carries the operation, page number, page size and cursor, and the extra params
        // are added under the same operation.
        builder.setQuery(operation, requestCount, pageSize, position);
        builder.putParams(operation, param);
        RequestBuilder requestBuilder = builder.builder;
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.builder = requestBuilder;
        // The page type is wrapped in a PageResultType and registered in resultTypes under the
        // operation key; the result is later read back with that same key.
        Type[] resultTypes = {pageType};
        PageResultType pageResultType = new PageResultType(resultTypes);
        if (apiRequest.resultTypes == null) {
            apiRequest.resultTypes = new SparseArray<>();
        }
        apiRequest.resultTypes.put(operation, pageResultType);
        if (apiRequest.builder == null) {
            apiRequest.builder = new RequestBuilder();
        }
        if (apiRequest.resultTypes == null) {
            apiRequest.resultTypes = new SparseArray<>();
        }
        //请求网络
        ResponseStore response = apiRequest.executeSync();
        // A response in which any operation succeeded yields the result stored for this operation,
        // after an unchecked cast to the caller's element type.
        if (response.hasAnySuccess()) {
            PageResult<D> pageResult = (PageResult<D>) response.getResult(operation);
            return pageResult;
        }
        return null;
    }
}

/*
 * Collects request parameters in a map and turns them into one API call. build hands the map to a
 * ListRequest builder under requestId and wraps the resulting RequestBuilder in an ApiRequest
 * whose result-type table maps requestId to type. It then runs that request through executeSync.
 * Fill params through put or setQuery before calling build.
 */
package app.params;

import android.util.ArrayMap;
import android.util.SparseArray;

import java.lang.reflect.Type;

import app.net.api.ApiRequest;
import app.net.api.RequestBuilder;
import app.net.api.ResponseStore;
import app.request.ListRequest;

public final class ApiRequestBuilder {

    public final int requestId;
    public final ArrayMap<String, Object> params = new ArrayMap<>();
    /**
     * Left null by the single-argument constructor; build still registers it for requestId.
     */
    public Type type;

    public ApiRequestBuilder(int requestId, Type type) {
        this.requestId = requestId;
        this.type = type;
    }

    public ApiRequestBuilder(int requestId) {
        this.requestId = requestId;
    }

    /**
     * Writes the paging keys into the same flat map, so a later put with one of these keys
     * overwrites it, and lastId may be stored as null.
     */
    public final ApiRequestBuilder setQuery(int cmd, int pageNum, int pageSize, String lastId) {
        put("cmd", cmd);
        put("page", pageNum);
        put("pagesize", pageSize);
        put("lastid", lastId);
        return this;
    }

    public final ApiRequestBuilder put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public final ResponseStore build() {
        int cmd = this.requestId;
        ArrayMap<String, Object> params = this.params;
        Type type = this.type;

        ListRequest.ListRequestBuilder b = ListRequest.create();
        b.builder.mode = 1;
        b.findOrCreateCmd(cmd);
        b.addParams(params);
        RequestBuilder request = b.builder;

        ApiRequest r = new ApiRequest();
        r.builder = request;
        if (r.resultTypes == null) {
            r.resultTypes = new SparseArray<>();
        }
        r.resultTypes.put(cmd, type);
        if (r.builder == null) {
            r.builder = new RequestBuilder();
        }
        if (r.resultTypes == null) {
            r.resultTypes = new SparseArray<>();
        }

        return r.executeSync();
    }
}

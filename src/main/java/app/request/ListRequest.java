/*
 * List request type whose builder starts with the URL from ServerConfig and adds paging parameters
 * for a command. create is the entry point used by ApiRequestBuilder, and the overrides return
 * this so calls can be chained.
 */
package app.request;

import java.util.List;
import java.util.Map;

import app.info.ServerConfig;

import app.net.api.RequestBuilder;

public final class ListRequest extends RequestBuilder {

    public static final class ListRequestBuilder extends ParamsEditor {
        public ListRequestBuilder() {
            super(new ListRequest());
        }

        public final ListRequestBuilder setQuery(int cmd, int page, int pageSize, String lastId) {
            putParam(cmd, "cmd", cmd);
            putParam(cmd, "page", page);
            putParam(cmd, "pagesize", pageSize);
            putParam(cmd, "lastid", lastId);
            return this;
        }

        @Override
        public final ParamsEditor withMonitor(Object monitor) {
            super.withMonitor(monitor);
            return this;
        }

        @Override
        public final ParamsEditor setParams(List params) {
            // Replaces the request's parameter list directly instead of delegating to the base
            // method.
            builder.params = params;
            return this;
        }

        @Override
        public final ParamsEditor addParams(Map params) {
            super.addParams(params);
            return this;
        }
    }

    /**
     * Sets the URL at creation, so callers only add the command and parameters.
     */
    public static ListRequestBuilder create() {
        ListRequestBuilder builder = new ListRequestBuilder();
        String url = ServerConfig.getApiUrl();
        builder.builder.url = url;
        return builder;
    }
}

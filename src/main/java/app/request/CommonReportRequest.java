/*
 * Request builder that tags every query with the "common/report" route before the base class
 * builds the string.
 */
package app.request;

import java.util.Map;

import app.net.api.RequestBuilder;

public final class CommonReportRequest extends RequestBuilder {

    @Override
    public final String buildQueryString(Map<String, Object> params) {
        // Writes into the caller's map, replacing any existing "r" value.
        params.put("r", "common/report");
        return super.buildQueryString(params);
    }

    public static final class CommonReportBuilder extends ParamsEditor {
        public CommonReportBuilder() {
            super(new CommonReportRequest());
        }
    }
}

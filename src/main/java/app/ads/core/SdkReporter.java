/*
 * A Registration that, when register() runs, forwards the context, requestInfo.value, the config
 * source as a string and the SDK version to the shared service reporter; all four values are fixed
 * at construction.
 */
package app.ads.core;

import android.content.Context;

public final class SdkReporter implements Registration {
    public SdkReporter(Context context, RequestInfo requestInfo, AdRequestConfig configInfo, SdkInfo sdkInfo) {
        this.context = context;
        this.requestInfo = requestInfo;
        this.configInfo = configInfo;
        this.sdkInfo = sdkInfo;
    }

    public final Context context;
    public final RequestInfo requestInfo;
    public final AdRequestConfig configInfo;
    public final SdkInfo sdkInfo;

    @Override
    public final void register() {
        // configInfo.source must be non-null, since toString() is called on it.
        services.ServiceRegistry.INSTANCE.reporter.report(context, requestInfo.value, configInfo.source.toString(), sdkInfo.version);
    }
}

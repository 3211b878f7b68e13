/*
 * Produces the request signature. It is an empty string when signConfig is null. Otherwise it is
 * DeviceInfo.md5 over a fixed prefix, the package name, two SessionConfig values and the params
 * JSON, which needs AppContext.context set.
 */
package app.net.api;

import app.context.AppContext;
import app.device.DeviceInfo;
import app.config.SessionConfig;

import java.util.Objects;

public final class RequestSigner {

    //签名配置
    public static SignConfig signConfig = null;

    public interface SignConfig {}

    //签名
    public static String sign(String sortedParams) {
        if (signConfig != null) {
            // signConfig must be an app.info.DeviceInfo, or this cast throws ClassCastException.
            Objects.requireNonNull((app.info.DeviceInfo) signConfig);
            return DeviceInfo.md5("SIGN_SECRET_PLACEHOLDER" + AppContext.context.getPackageName() + SessionConfig.defaultValue + SessionConfig.countryCode + sortedParams);
        } else {
            return "";
        }
    }
}

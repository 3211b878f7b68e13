/*
 * Builds the device and session parameter map that RequestSigner uses once ServerConfig installs
 * an instance as its SignConfig. getDeviceInfo collects app, device, locale, network and
 * environment values into an insertion-ordered map. It adds the user id and encoded token only
 * when SessionConfig.baseInfo is set. Helper methods supply the Android ID, the network type and a
 * JSON blob of system locale, time zone and operator data. The Android ID and JSON helpers fall
 * back to an empty string when an exception occurs.
 */
package app.info;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.codec.LanguageCodec;

import app.offerwall.HtmlWrapper;

import app.network.NetworkUtils;

import app.ads.core.StringEncoder;

import app.decode.StringDecoder;

import app.model4.UserInfo;

import app.events.DeviceIdUtils;

import app.events.DeviceUtils;

import app.config.SessionConfig;

import app.context.AppContext;

import app.envcheck.EnvironmentChecker;

import app.net.api.RequestSigner;

public final class DeviceInfo implements RequestSigner.SignConfig  {


    public static Map<String, Object> getDeviceInfo() {
        // LinkedHashMap keeps insertion order, so entries come out in the order they are put
        // below.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put(new String(StringDecoder.decode("")), 1);
        params.put(new String(StringDecoder.decode("")), DeviceIdUtils.getDeviceId(AppContext.context));
        // The Android ID, country code, device JSON and token pass through HtmlWrapper.wrap; the
        // country code and token first pass through StringEncoder.encode.
        params.put(new String(StringDecoder.decode("")), HtmlWrapper.wrap(getAndroidId()));
        params.put(new String(StringDecoder.decode("")), DeviceIdUtils.getDeviceModel());
        params.put(new String(StringDecoder.decode("")), Build.VERSION.SDK_INT);
        params.put(new String(StringDecoder.decode("")), getNetworkType());
        params.put(new String(StringDecoder.decode("")), String.valueOf(DeviceUtils.getVersionCode(AppContext.context)));
        params.put(new String(StringDecoder.decode("")), DeviceUtils.getVersionName(AppContext.context));
        params.put(new String(StringDecoder.decode("")), HtmlWrapper.wrap(StringEncoder.encode(SessionConfig.countryCode)));
        params.put(new String(StringDecoder.decode("")), SessionConfig.defaultValue);
        params.put(new String(StringDecoder.decode("")), SessionConfig.getLanguage().getLanguageCountry());
        params.put(new String(StringDecoder.decode("")), HtmlWrapper.wrap(getDeviceInfoJson()));
        params.put(new String(StringDecoder.decode("")), AppContext.context.getPackageName());
        params.put(new String(StringDecoder.decode("")), EnvironmentChecker.getEnvironmentCode());
        UserInfo userInfo = SessionConfig.baseInfo;
        // With baseInfo null, no user entries are added at all.
        if (userInfo != null) {
            params.put(new String(StringDecoder.decode("")), userInfo.getUserId());
            params.put(new String(StringDecoder.decode("")), HtmlWrapper.wrap(StringEncoder.encode(userInfo.getToken())));
        }

        return params;
    }

    private static String getDeviceInfoJson() {
        try {
            app.model4.DeviceInfo deviceInfo = new app.model4.DeviceInfo();
            // Fills SessionConfig.locale from the default locale only when it is unset; a locale
            // already stored there is used as is.
            if (SessionConfig.locale == null) {
                SessionConfig.locale = Locale.getDefault();
            }
            Locale locale = SessionConfig.locale;
            String str = locale.getCountry();
            deviceInfo.setSysCountry(str);
            String language = locale.getLanguage();
            deviceInfo.setSysLanguage(language);
            // Raw UTC offset in hours, without daylight saving. For example, 19800000 ms becomes
            // 19800000 / 3600 / 1000 = 5.5.
            deviceInfo.setSysTimeZone(TimeZone.getDefault().getRawOffset() * 1.0f / 3600.0f / 1000.0f);
            String simNetOpt = app.device.DeviceInfo.getNetworkOperator(AppContext.context);
            deviceInfo.setSimNetOpt(simNetOpt);
            String simOpt = app.device.DeviceInfo.getSimOperatorIfMobileDataEnabled(AppContext.context);
            deviceInfo.setSimOpt(simOpt);
            String json = LanguageCodec.toJson(deviceInfo);
            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception while gathering yields an empty string rather than partial JSON.
        return "";
    }

    private static String getAndroidId() {
        String androidId;
        Context context = AppContext.context;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        } catch (Exception e) {
            e.printStackTrace();
            androidId = "";
        }

        // A null value or the literal string null, in any case, becomes an empty string.
        return androidId != null && !"null".equalsIgnoreCase(androidId) ? androidId : "";
    }

    private static String getNetworkType() {
        String networkType = NetworkUtils.getNetworkType();
        // Only unknown_no_permission is folded into unknown; any other value from the first call
        // is returned unchanged.
        return "unknown_no_permission".equals(NetworkUtils.getNetworkType()) ? "unknown" : networkType;
    }
}

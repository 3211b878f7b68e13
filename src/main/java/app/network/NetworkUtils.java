/*
 * Reports whether the device has a connected active network and, when it does, names its kind.
 * Both public queries go through activeNetwork, which reads ConnectivityManager through the
 * process-wide AppContext.context, so that context must be set before either query is called. A
 * mobile connection is graded by the TelephonyManager network type, which needs phone-state
 * permission.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.context.AppContext;

/**
 * Connection state of the device: whether a network is up, and its kind ("wifi", "2G" to "5G").
 */
public final class NetworkUtils {

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        // No connectivity service, or no active network, counts as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * "unknown_no_permission" when the mobile network type may not be read.
     */
    public static String getNetworkType() {
        NetworkInfo info = activeNetwork();
        // An absent or disconnected network returns before telephony is touched.
        if (info == null || !info.isConnected()) {
            return "unknown";
        }
        // Any other connected type, not only mobile, is graded below by the telephony network
        // type.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        int type;
        try {
            TelephonyManager telephony = (TelephonyManager) AppContext.context.getSystemService(Context.TELEPHONY_SERVICE);
            type = telephony.getNetworkType();
        } catch (SecurityException e) {
            // Reading the mobile type can throw when the permission is missing; that case gets its
            // own value rather than "unknown".
            return "unknown_no_permission";
        }
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN is reported as "4G" together with LTE.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                // Codes not listed here, NETWORK_TYPE_UNKNOWN among them, give "unknown".
                return "unknown";
        }
    }

    public static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, and the null is passed on to the callers, which treat
        // it as no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}

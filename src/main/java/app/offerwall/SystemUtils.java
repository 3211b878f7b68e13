/*
 * Stateless static helpers that query the device about connectivity, installed packages, file
 * permissions, and which intent opens a URL.
 */
package app.offerwall;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.fenreria.taptime.TaptimeWebActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 系统相关工具类
 */

public final class SystemUtils {
	
	// 返回值: 0 无网络或未知, 2 WiFi, 3 非漫游的 UMTS, 4 其他移动网络
	public static int getNetworkType(Context context) {
        // Example: an active mobile connection on UMTS while roaming returns 4, and an Ethernet
        // connection falls to the last branch and returns 0.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null) {
            return 0;
        } else {
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                return 2;
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                int nSubType = networkInfo.getSubtype();
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                // A missing telephony service also reports 0, even when a mobile network is
                // active.
                if (telephonyManager == null) {
                    return 0;
                }

                if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                        && !telephonyManager.isNetworkRoaming()) {
                    return 3;
                } else {
                    return 4;
                }
            } else {
                return 0;
            }
        }
    }
	
	public static Intent buildOpenIntent(Context context, String url) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}

		if (URLUtil.isNetworkUrl(url)) {
			return TaptimeWebActivity.createIntent(context, url);
		} else {
			if (url.startsWith("intent://")) {
				try {
					Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
					// The browsable category and the cleared component and selector stop the
					// parsed URI from naming a specific activity.
					intent.addCategory("android.intent.category.BROWSABLE");
					intent.setComponent(null);
					intent.setSelector(null);
					PackageManager packageManager = context.getPackageManager();
					List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
					if (list.size() > 0) {
						return intent;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}
	
	// 通过 ls -l 输出中的权限位判断文件是否可执行
	public static boolean isExecutable(String path){
		Process p = null;
		try {
			// Example: a line starting -rwxr-xr-x has x at index 3, the owner's execute bit, and s
			// there means setuid with execute.
			p = Runtime.getRuntime().exec("ls -l " + path);
			BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
			// Only the first output line is read. For a missing path, ls writes its error to
			// stderr, so the line is null and the result is false.
			String str = in.readLine();
			if (str != null && str.length() >= 4) {
				char flag = str.charAt(3);
				if (flag == 's' || flag == 'x'){
					return true;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if(p != null){
				// The process is destroyed on every path, including the early return.
				p.destroy();
			}
		}
		
		return false;
	}
	
	/**
	 * 判断是否安装了特定包名应用
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // NameNotFoundException means not installed; any other exception propagates to the
            // caller.
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            //ignored
        }

        return packageInfo != null;
    }
}

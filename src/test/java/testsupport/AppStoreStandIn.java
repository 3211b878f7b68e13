/*
 * Registers a com.android.vending package with one service on the Robolectric package manager and
 * routes a bind for the install-referrer action to it. The binder returned is whatever
 * GetInstallReferrerService gives from onBind once its static installReferrer holds the given
 * string. install has to run before the app binds, which is why StartApp.Device calls it ahead of
 * super.onCreate.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;

import com.google.android.finsky.externalreferrer.GetInstallReferrerService;

import org.robolectric.Robolectric;

/**
 * Puts the app store (com.android.vending) on the Robolectric device with its install-referrer
 * service stand-in, which answers a bind with the given referrer string.
 */
public final class AppStoreStandIn {

    public static void install(Application app, String referrer) {
        // Set first, since the service is created and bound further down in this same call.
        GetInstallReferrerService.installReferrer = referrer;
        ComponentName store = new ComponentName("com.android.vending", GetInstallReferrerService.class.getName());
        PackageInfo info = new PackageInfo();
        info.packageName = store.getPackageName();
        info.versionCode = 80837300;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = store.getPackageName();
        ServiceInfo service = new ServiceInfo();
        service.packageName = store.getPackageName();
        service.name = store.getClassName();
        // The service shares the package's ApplicationInfo, so both describe the same app.
        service.applicationInfo = info.applicationInfo;
        info.services = new ServiceInfo[]{service};
        shadowOf(app.getPackageManager()).installPackage(info);
        // Setting the component makes this an explicit intent, which is the form the shadow
        // matches for a bind.
        Intent bind = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(store);
        // Robolectric binds nothing by itself. This maps the intent to the component and to the
        // binder that bindService hands to the caller's connection.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, store,
                Robolectric.setupService(GetInstallReferrerService.class).onBind(bind));
    }
}

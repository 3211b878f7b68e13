/*
 * Supplies version information in two ways. readVersion builds it from the installed app's
 * versionCode, turned into a decimal string. getVersion returns one constant that is built once
 * when the class loads.
 */
package app.ads.core;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageVersionSource implements VersionSource {
    public static final VersionInfo VERSION;

    @Override
    public final VersionInfo readVersion(Context context) throws PackageManager.NameNotFoundException {
        int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        return versions.VersionInfos.create(context, context.getPackageName(), Integer.toString(versionCode));
    }

    @Override
    public final VersionInfo getVersion() {
        return VERSION;
    }

    static {
        ProtoMessage.Builder builder = VersionInfo.newBuilder();
        // A builder already marked built is copied and unmarked before setValue mutates its
        // instance.
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        VersionInfo.setValue((VersionInfo) builder.instance, "E");
        VERSION = (VersionInfo) ((ProtoMessage) builder.build());
    }
}

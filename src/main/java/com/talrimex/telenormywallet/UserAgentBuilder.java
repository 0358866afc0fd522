package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The user agent CorePackage's login config sends: app package and version, Android release and
 * device model.
 */
public class UserAgentBuilder {
    public final Context context;

    public UserAgentBuilder(Context context) {
        this.context = context;
    }

    public String build() {
        String version = "";
        try {
            // Flag 0 asks for no extra package info, since only versionName is read.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // If the lookup fails, the version is left blank rather than failing. Shape:
        // package/versionName (Android release; manufacturer model).
        return context.getPackageName() + "/" + version
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL + ")";
    }
}

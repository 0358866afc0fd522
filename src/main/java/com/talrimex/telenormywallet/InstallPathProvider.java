package com.talrimex.telenormywallet;

import android.content.Context;

import java.io.File;

/**
 * Where the debug screen installs a configuration file picked from the device: the app's private
 * files directory.
 */
public final class InstallPathProvider {

    private InstallPathProvider() {
    }

    public static String getInstallPath(Context context) {
        // The file need not exist yet; only its absolute path is built.
        return new File(context.getFilesDir(), "config.properties").getAbsolutePath();
    }
}

package com.talrimex.telenormywallet;

import android.content.Context;

import java.io.File;

/**
 * Where persisted SDK data lives: under the app's private files directory.
 */
public final class StoragePaths {
    private StoragePaths() {
    }

    public static String resolvePath(Context context, String storagePath) {
        // Gives an absolute path only; nothing is created on disk here.
        return new File(context.getFilesDir(), storagePath).getAbsolutePath();
    }
}

package com.talrimex.telenormywallet;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;

/**
 * Starting loaders: startLoader loads again (restarts), initLoader keeps an existing loader and its
 * result.
 */
public final class LoaderHelper {
    private LoaderHelper() {
    }

    public static <D> void startLoader(LoaderManager manager, int id, Bundle args,
            LoaderManager.LoaderCallbacks<D> callbacks) {
        // Drops any running or finished load under this id and loads again with the new args.
        manager.restartLoader(id, args, callbacks);
    }

    public static <D> void initLoader(LoaderManager manager, int id, Bundle args,
            LoaderManager.LoaderCallbacks<D> callbacks) {
        // Reuses an existing loader under this id and ignores the new args. A loader is created
        // only if none exists.
        manager.initLoader(id, args, callbacks);
    }
}

/*
 * Bridges the app's LoaderCallbacks API onto the AndroidX LoaderManager of a lifecycle owner. The
 * constructor fetches the owner's manager once. Every loader call then wraps the app's Callbacks
 * with adapt and forwards to that manager, so loader state lives in the AndroidX manager, not in
 * this class.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The {@link LoaderCallbacks} of an owner, kept by the AndroidX LoaderManager in the owner's
 * ViewModelStore, so loaders survive configuration changes.
 */
public class DefaultLoaderManager extends LoaderCallbacks {
    /**
     * Debug logging of the loader manager, applied when a manager is made.
     */
    public static boolean debug;

    public final LoaderManager loaderManager;

    /**
     * The store is the owner's own ViewModelStore, where the AndroidX manager keeps its loaders.
     */
    public <T extends LifecycleOwner & ViewModelStoreOwner> DefaultLoaderManager(
            @NonNull T owner, @NonNull ViewModelStore viewModelStore) {
        // The AndroidX debug flag is process-wide, so this affects every loader manager; a later
        // change to the static field only takes effect at the next construction.
        LoaderManager.enableDebugLogging(debug);
        this.loaderManager = LoaderManager.getInstance(owner);
    }

    /**
     * Builds a fresh AndroidX callbacks object that passes each of the three events unchanged to
     * the app callback; it keeps no state, so two adapters of one callback are separate objects.
     */
    public static <D> LoaderManager.LoaderCallbacks<D> adapt(final Callbacks<D> callback) {
        return new LoaderManager.LoaderCallbacks<D>() {
            @NonNull
            @Override
            public Loader<D> onCreateLoader(int id, @Nullable Bundle args) {
                return callback.onCreateLoader(id, args);
            }

            @Override
            public void onLoadFinished(@NonNull Loader<D> loader, D data) {
                callback.onLoadFinished(loader, data);
            }

            @Override
            public void onLoaderReset(@NonNull Loader<D> loader) {
                callback.onLoaderReset(loader);
            }
        };
    }

    @NonNull
    @Override
    public <D> Loader<D> initLoader(int id, @Nullable Bundle args, @NonNull Callbacks<D> callback) {
        // If a loader with this id already exists, AndroidX keeps it and delivers to the new
        // adapter; otherwise the callback's onCreateLoader is asked to make one.
        return loaderManager.initLoader(id, args, adapt(callback));
    }

    @NonNull
    @Override
    public <D> Loader<D> restartLoader(int id, @Nullable Bundle args, @NonNull Callbacks<D> callback) {
        // Unlike initLoader, any existing loader with this id is dropped and replaced by a new one
        // from the callback.
        return loaderManager.restartLoader(id, args, adapt(callback));
    }

    @Override
    public void destroyLoader(int id) {
        loaderManager.destroyLoader(id);
    }

    @Nullable
    @Override
    public <D> Loader<D> getLoader(int id) {
        return loaderManager.getLoader(id);
    }

    @Override
    public void markForRedelivery() {
        loaderManager.markForRedelivery();
    }

    @Deprecated
    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        loaderManager.dump(prefix, fd, writer, args);
    }
}

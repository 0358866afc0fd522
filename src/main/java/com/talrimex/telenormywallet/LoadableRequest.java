package com.talrimex.telenormywallet;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

/**
 * A super class for a request that is done asynchronously
 * in a data loader. Derived classes implement {@link #createLoader(Context)}
 * to supply a specific data loader. {@link #load(LoadCallback)} delivers the result
 * of the data loader to the received callback and {@link #destroy()} frees the
 * corresponding loader of the loader manager.
 */
public abstract class LoadableRequest<T> {
    public final int loaderId;
    public final Context context;
    public final LoaderManager loaderManager;


    public LoadableRequest(@NonNull Context context, @NonNull LoaderManager loaderManager) {
        // Every instance gets its own loader id, so two requests never share a loader.
        this.loaderId = IdGenerator.nextId();
        this.context = context;
        this.loaderManager = loaderManager;
    }

    @CallSuper
    public void load(@NonNull final LoadCallback<T> callback) {
        LoaderManager.LoaderCallbacks<LoadResult<T>> loaderCallbacks = new LoaderManager.LoaderCallbacks<LoadResult<T>>() {
            @Override
            public void onLoadFinished(Loader<LoadResult<T>> loader, LoadResult<T> data) {
                // An error takes priority. The result is passed on only when the error is null.
                if (data.getException() != null) {
                    callback.onError(data.getException());
                } else {
                    callback.onResult(data.getValue());
                }
            }

            @Override
            public Loader<LoadResult<T>> onCreateLoader(int id, Bundle args) {
                return createLoader(context);
            }

            @Override
            public void onLoaderReset(Loader<LoadResult<T>> loader) {
                // Called when the loader manager drops the loader, for example after destroy().
                callback.onReset();
            }
        };
        loaderManager.initLoader(loaderId, null, loaderCallbacks);
    }

    @CallSuper
    public void destroy() {
        // Frees the loader registered under this instance's id. Calling load again afterwards
        // creates a new loader.
        loaderManager.destroyLoader(loaderId);
    }

    @NonNull
    public abstract Loader<LoadResult<T>> createLoader(@NonNull Context context);
}

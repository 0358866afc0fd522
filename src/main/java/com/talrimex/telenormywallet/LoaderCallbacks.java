/*
 * Abstract loader manager API. Callers start, restart, look up and destroy loaders by integer id,
 * and a Callbacks implementation creates each loader and receives its results and resets on the
 * main thread. create builds the default implementation from an owner.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.content.Loader;

public abstract class LoaderCallbacks {

    public interface Callbacks<D> {
        @NonNull
        @MainThread
        Loader<D> onCreateLoader(int id, @Nullable Bundle args);

        @MainThread
        void onLoadFinished(@NonNull Loader<D> loader, D data);

        @MainThread
        void onLoaderReset(@NonNull Loader<D> loader);
    }


    @NonNull
    @MainThread
    public abstract <D> Loader<D> initLoader(int id, @Nullable Bundle args, @NonNull Callbacks<D> callback);

    @NonNull
    @MainThread
    public abstract <D> Loader<D> restartLoader(int id, @Nullable Bundle args,
                                                    @NonNull Callbacks<D> callback);

    @MainThread
    public abstract void destroyLoader(int id);

    @Nullable
    public abstract <D> Loader<D> getLoader(int id);

    public abstract void markForRedelivery();

    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    @NonNull
    public static <T extends LifecycleOwner & ViewModelStoreOwner> LoaderCallbacks create(
            @NonNull T owner) {
        // The owner must be both a LifecycleOwner and a ViewModelStoreOwner, and its
        // ViewModelStore is handed to DefaultLoaderManager along with it.
        return new DefaultLoaderManager(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }

    public boolean isRetainingInstance() {
        return false;
    }

    public static void setDebugMode(boolean mode) {
        // Sets a static flag on DefaultLoaderManager, so it affects every instance at once.
        DefaultLoaderManager.debug = mode;
    }
}

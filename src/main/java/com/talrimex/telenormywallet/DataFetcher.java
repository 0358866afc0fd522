/*
 * Generic interface that pairs a cleanup hook with a load method, which returns a ModelLoader for
 * the given factory options.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.NonNull;

public interface DataFetcher<T, Y> {

    void cleanup();

    @NonNull
    ModelLoader<T, Y> load(@NonNull MultiModelLoaderFactory options);
}

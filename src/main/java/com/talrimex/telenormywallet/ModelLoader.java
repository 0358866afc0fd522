package com.talrimex.telenormywallet;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.Preconditions;
import java.util.Collections;
import java.util.List;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Loads data for a given model type.
 *
 * @param <Model> The type of model the loader can build {@link DataFetcher}s for.
 * @param <Data>  The type of data that can be loaded for a model.
 */
public interface ModelLoader<Model, Data> {
    /**
     * Holds a source key for the model, a list of alternate keys and the {@link DataFetcher}
     * used to fetch the data.
     *
     * @param <Data> The type of data that can be fetched using the {@link DataFetcher}.
     */
    class LoadData<Data> {
        public final Key sourceKey;
        /**
         * Never null: one constructor supplies an empty list, and the other passes each argument
         * through checkNotNull. The list is stored as given, not copied.
         */
        public final List<Key> alternateKeys;
        public final DataFetcher<Data> fetcher;

        /**
         * For models with no alternate keys. It delegates with an immutable empty list.
         */
        public LoadData(@NonNull Key sourceKey, @NonNull DataFetcher<Data> fetcher) {
            this(sourceKey, Collections.<Key>emptyList(), fetcher);
        }

        /**
         * Fails on a null argument instead of storing it, so all three fields can be read without
         * null checks.
         */
        public LoadData(@NonNull Key sourceKey, @NonNull List<Key> alternateKeys,
                        @NonNull DataFetcher<Data> fetcher) {
            this.sourceKey = Preconditions.checkNotNull(sourceKey);
            this.alternateKeys = Preconditions.checkNotNull(alternateKeys);
            this.fetcher = Preconditions.checkNotNull(fetcher);
        }
    }

    /**
     * Returns a {@link LoadData} holder with a {@link DataFetcher} to fetch data and a key for
     * the model; may be {@code null}.
     *
     * @param model   The model representing the resource to load.
     * @param width   The requested width.
     * @param height  The requested height.
     * @param options The options for the load.
     */
    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model,
                                 int width, int height, @NonNull Options options);

    /**
     * Returns true if this loader can handle the given model.
     *
     * @param model The model for some data.
     */
    boolean handles(@NonNull Model model);
}

package com.talrimex.telenormywallet;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import androidx.annotation.NonNull;

/**
 * Loads resources from the assets/ directory in an application's APK.
 *
 * @param <Data> The type of data that will be obtained for assets (InputStream, FileDescriptor...etc).
 */
public class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {
    public static final String ASSET_PATH_SEGMENT = "android_asset";
    public static final String ASSET_PREFIX = ContentResolver.SCHEME_FILE + ":///" + "android_asset/";
    public static final int PREFIX_LENGTH = ASSET_PREFIX.length();

    public final AssetManager assetManager;
    public final AssetFetcherFactory<Data> fetcherFactory;

    public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory<Data> factory) {
        this.assetManager = assetManager;
        fetcherFactory = factory;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri model, int width, int height,
                                                       @NonNull Options options) {
        return new LoadData<>(new ObjectKey(model),
                fetcherFactory.build(assetManager, model.toString().substring(PREFIX_LENGTH)));
    }

    @Override
    public boolean handles(@NonNull Uri model) {
        // Requires the file scheme and a first path segment of exactly "android_asset". The
        // isEmpty check runs first, so get(0) is never called on an empty segment list.
        return ContentResolver.SCHEME_FILE.equals(model.getScheme())
                && !model.getPathSegments().isEmpty()
                && "android_asset".equals(model.getPathSegments().get(0));
    }

    public static class StreamFactory
            implements DataFetcher<Uri, InputStream>, AssetFetcherFactory<InputStream> {
        public final AssetManager assetManager;

        public StreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> load(MultiModelLoaderFactory multiFactory) {
            // Each call returns a new loader that uses this factory for build() and shares the
            // AssetManager given at construction.
            return new AssetUriLoader<>(assetManager, this);
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public com.bumptech.glide.load.data.DataFetcher<InputStream> build(AssetManager asset, String path) {
            // Uses the AssetManager that the loader passes in, which is the one the loader
            // received from this factory's load().
            return new StreamAssetPathFetcher(asset, path);
        }
    }

    public static class ParcelFileDescriptorFactory
            implements DataFetcher<Uri, ParcelFileDescriptor>,
            AssetFetcherFactory<ParcelFileDescriptor> {
        public final AssetManager assetManager;

        public ParcelFileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> load(MultiModelLoaderFactory multiFactory) {
            return new AssetUriLoader<>(assetManager, this);
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public com.bumptech.glide.load.data.DataFetcher<ParcelFileDescriptor> build(AssetManager asset, String path) {
            return new FileDescriptorAssetFetcher(asset, path);
        }
    }

    /**
     * Factory for opening assets using {@link AssetManager}.
     *
     * @param <Data> The type of data that will be loaded from the given asset path (InputStream,
     *               FileDescriptor...etc).
     */
    public interface AssetFetcherFactory<Data> {
        com.bumptech.glide.load.data.DataFetcher<Data> build(AssetManager assetManager, String path);
    }
}

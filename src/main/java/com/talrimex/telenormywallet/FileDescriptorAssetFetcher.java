/*
 * A Glide data fetcher that opens an asset as a ParcelFileDescriptor. The base AssetPathFetcher
 * calls loadResource with the asset path, passes the descriptor on, and later releases it through
 * close(). getDataClass tells Glide which data type this fetcher yields.
 */
package com.talrimex.telenormywallet;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;

/**
 * Opens an asset path as a {@link ParcelFileDescriptor}.
 */
public class FileDescriptorAssetFetcher extends AssetPathFetcher<ParcelFileDescriptor> {
    public FileDescriptorAssetFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    protected ParcelFileDescriptor loadResource(AssetManager assetManager, String path)
            throws IOException {
        // AssetManager.openFd works only for assets stored uncompressed in the APK; for a
        // compressed asset it throws an IOException.
        return assetManager.openFd(path).getParcelFileDescriptor();
    }

    @Override
    protected void close(ParcelFileDescriptor data) throws IOException {
        data.close();
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }
}

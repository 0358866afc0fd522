package com.talrimex.telenormywallet;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import java.io.InputStream;
import java.net.URL;
import androidx.annotation.NonNull;

/**
 * Loads {@link URL}s by wrapping them in {@link GlideUrl} and delegating to another loader.
 */
public class UrlStreamLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<GlideUrl, InputStream> delegate;

    public UrlStreamLoader(ModelLoader<GlideUrl, InputStream> delegate) {
        this.delegate = delegate;
    }

    /**
     * Only wraps the URL in a GlideUrl; width, height and options pass to the delegate unchanged.
     */
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull URL model, int width, int height,
            @NonNull Options options) {
        return delegate.buildLoadData(new GlideUrl(model), width, height, options);
    }

    @Override
    public boolean handles(@NonNull URL model) {
        // Accepts every URL, so whether it can actually be loaded is decided by the delegate.
        return true;
    }

    public static class UrlLoaderFactory implements DataFetcher<URL, InputStream> {

        @NonNull
        @Override
        public ModelLoader<URL, InputStream> load(MultiModelLoaderFactory multiFactory) {
            // The delegate comes from the registry as the loader for GlideUrl to InputStream.
            // cleanup has nothing to release.
            return new UrlStreamLoader(
                    multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void cleanup() {
        }
    }
}

package com.talrimex.telenormywallet;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads {@link URL}s by wrapping them in {@link UrlModel} and delegating to another loader.
 */
public class UrlStreamLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<UrlModel, InputStream> delegate;

    public UrlStreamLoader(ModelLoader<UrlModel, InputStream> delegate) {
        this.delegate = delegate;
    }

    /**
     * Only wraps the URL in a UrlModel; width, height and options pass to the delegate unchanged.
     */
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull URL model, int width, int height,
            @NonNull TranscodeOptions options) {
        return delegate.buildLoadData(new UrlModel(model), width, height, options);
    }

    @Override
    public boolean handles(@NonNull URL model) {
        // Accepts every URL, so whether it can actually be loaded is decided by the delegate.
        return true;
    }

    public static class UrlLoaderFactory implements DataFetcher<URL, InputStream> {

        @NonNull
        @Override
        public ModelLoader<URL, InputStream> load(ModelLoaderRegistry multiFactory) {
            // The delegate comes from the registry as the loader for UrlModel to InputStream.
            // cleanup has nothing to release.
            return new UrlStreamLoader(
                    multiFactory.build(UrlModel.class, InputStream.class));
        }

        @Override
        public void cleanup() {
        }
    }
}

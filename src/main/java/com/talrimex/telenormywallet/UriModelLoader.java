package com.talrimex.telenormywallet;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import androidx.annotation.NonNull;

/**
 * Adapts a Uri model to a GlideUrl loader by passing the Uri's string form. Only http and https
 * schemes are accepted.
 */
public class UriModelLoader<Data> implements ModelLoader<Uri, Data> {

    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));
    public final ModelLoader<GlideUrl, Data> delegate;

    public static class Factory implements DataFetcher<Uri, InputStream> {
        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> load(MultiModelLoaderFactory multiFactory) {
            // The delegate is the loader the shared factory builds for GlideUrl to InputStream.
            return new UriModelLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void cleanup() {
        }
    }

    public UriModelLoader(ModelLoader<GlideUrl, Data> urlLoader) {
        this.delegate = urlLoader;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull Uri model, int width, int height, @NonNull Options options) {
        return this.delegate.buildLoadData(new GlideUrl(model.toString()), width, height, options);
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // A Uri with no scheme gives null, which the set does not contain, so it is rejected.
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }
}

package com.talrimex.telenormywallet;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import androidx.annotation.NonNull;

/**
 * A {@link ModelLoader} for translating {@link Uri} models to data using a
 * given {@link ContentResolver}.
 *
 * @param <T> The type of data this loader will provide.
 */
public class UriLoader<T> implements ModelLoader<Uri, T> {
  /**
   * Only these schemes are treated as local. Unmodifiable, so callers cannot widen the set.
   */
  public static final Set<String> LOCAL_URI_SCHEMES = Collections.unmodifiableSet(new HashSet<>(
      Arrays.asList(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE,
          ContentResolver.SCHEME_CONTENT)));
  /**
   * Decides which data type the loader produces and opens each Uri.
   */
  public final UriLoader.FetcherFactory<T> factory;

  /**
   * Factory for producing {@link ModelLoader ModelLoaders} for
   * {@link InputStream
   * InputStreams}.
   */
  public static class InputStreamFactory implements DataFetcher<Uri,
      InputStream>, UriLoader.FetcherFactory<InputStream> {
    public final ContentResolver contentResolver;

    /**
     * Constructor for a new Factory that runs requests using given {@link
     * ContentResolver}.
     *
     * @param contentResolver The content resolver to use to open the {@link InputStream}.
     */
    public InputStreamFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> load(MultiModelLoaderFactory unused) {
      return new UriLoader<>(this);
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher<InputStream> createFetcher(Uri uri) {
      return new StreamLocalUriFetcher(contentResolver, uri);
    }
  }

  /**
   * Factory for producing {@link ModelLoader ModelLoaders} for {@link
   * ParcelFileDescriptor ParcelFileDescriptors}.
   */
  public static class ParcelFileDescriptorFactory implements DataFetcher<Uri,
      ParcelFileDescriptor>, UriLoader.FetcherFactory<ParcelFileDescriptor> {
    public final ContentResolver contentResolver;

    /**
     * Constructor for a new Factory that runs requests using given {@link
     * ContentResolver}.
     *
     * @param contentResolver The content resolver to use to open the {@link ParcelFileDescriptor}.
     */
    public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> load(MultiModelLoaderFactory unused) {
      return new UriLoader<>(this);
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher<ParcelFileDescriptor> createFetcher(Uri uri) {
      return new FileDescriptorLocalUriFetcher(contentResolver, uri);
    }
  }

  /**
   * Factory for producing {@link ModelLoader ModelLoaders} for {@link
   * AssetFileDescriptor AssetFileDescriptors}.
   */
  public static final class AssetFileDescriptorFactory implements DataFetcher<Uri, AssetFileDescriptor>,
      UriLoader.FetcherFactory<AssetFileDescriptor> {
    public final ContentResolver contentResolver;

    /**
     * Constructor for a new Factory that runs requests using given {@link
     * ContentResolver}.
     *
     * @param contentResolver The content resolver to use to open the {@link android.content.res.AssetFileDescriptor}.
     */
    public AssetFileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public ModelLoader<Uri, AssetFileDescriptor> load(MultiModelLoaderFactory unused) {
      return new UriLoader<>(this);
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher<AssetFileDescriptor> createFetcher(Uri uri) {
      return new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
    }
  }

  /**
   * Makes one fetcher per Uri. The fetcher, not the loader, does the opening.
   */
  public interface FetcherFactory<T> {
    com.bumptech.glide.load.data.DataFetcher<T> createFetcher(Uri uri);
  }

  public UriLoader(UriLoader.FetcherFactory<T> factory) {
    this.factory = factory;
  }

  @Override
  public LoadData<T> buildLoadData(@NonNull Uri model, int width, int height,
      @NonNull Options options) {
    return new LoadData<>(new ObjectKey(model),
        factory.createFetcher(model));
  }

  @Override
  public boolean handles(@NonNull Uri model) {
    // Returns null for a Uri without a scheme. contains(null) on this set is then false, so such
    // Uris are never handled.
    final String scheme = model.getScheme();
    return LOCAL_URI_SCHEMES.contains(scheme);

  }
}

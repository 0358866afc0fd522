/*
 * Loads a File's contents for Glide, either as an InputStream or as a read-only
 * ParcelFileDescriptor, depending on the FileDataOpener supplied. A factory holds one opener and
 * passes it to each new FileLoader it creates. The loader builds LoadData keyed by the File
 * itself, together with a FileDataFetcher that shares the same opener. The fetcher opens the file
 * in loadData and hands the result to the callback. It keeps that value in a field until cleanup
 * closes it through the same opener.
 */
package com.talrimex.telenormywallet;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import androidx.annotation.NonNull;

/**
 * Converts a {@link File} into a specific resource type.
 *
 * @param <Data> The type of resource the file can be converted to.
 */
public class FileLoader<Data> implements ModelLoader<File, Data> {
  public static final String TAG = "FileLoader";
  public final FileDataOpener<Data> fetcherFactory;

  /**
   * Turns a File into Data and later releases it. When open throws FileNotFoundException, the
   * fetcher reports it as a load failure.
   */
  public interface FileDataOpener<Data> {
    Data open(File file) throws FileNotFoundException;

    void close(Data data) throws IOException;

    Class<Data> getDataClass();
  }

  /** Factory for loading {@link InputStream}s from {@link File}s. */
  public static class StreamFactory extends FileLoaderFactory<InputStream> {
    public StreamFactory() {
      super(
          new FileDataOpener<InputStream>() {
            @Override
            public InputStream open(File file) throws FileNotFoundException {
              // The stream stays open after it is delivered, until FileDataFetcher.cleanup passes
              // it to close.
              return new FileInputStream(file);
            }

            @Override
            public void close(InputStream inputStream) throws IOException {
              inputStream.close();
            }

            @Override
            public Class<InputStream> getDataClass() {
              return InputStream.class;
            }
          });
    }
  }

  /** Factory for loading {@link ParcelFileDescriptor}s from {@link File}s. */
  public static class FileDescriptorFactory extends FileLoaderFactory<ParcelFileDescriptor> {
    public FileDescriptorFactory() {
      super(
          new FileDataOpener<ParcelFileDescriptor>() {
            @Override
            public ParcelFileDescriptor open(File file) throws FileNotFoundException {
              // Opened read-only, so the loaded descriptor cannot be used to write to the file.
              return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            }

            @Override
            public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
              parcelFileDescriptor.close();
            }

            @Override
            public Class<ParcelFileDescriptor> getDataClass() {
              return ParcelFileDescriptor.class;
            }
          });
    }
  }

  /**
   * Factory for loading data from a {@link File}.
   *
   * @param <Data> The type of data to load from the {@link File}.
   */
  public static class FileLoaderFactory<Data> implements DataFetcher<File, Data> {
    public final FileDataOpener<Data> fetcherFactory;

    public FileLoaderFactory(FileDataOpener<Data> fetcherFactory) {
      this.fetcherFactory = fetcherFactory;
    }

    @NonNull
    @Override
    public final ModelLoader<File, Data> load(@NonNull MultiModelLoaderFactory multiFactory) {
      // Each call returns a new loader that shares this factory's opener. The
      // MultiModelLoaderFactory argument is not used.
      return new FileLoader<>(fetcherFactory);
    }

    @Override
    public final void cleanup() {
      // Do nothing.
    }
  }

  public FileLoader(FileDataOpener<Data> fetcherFactory) {
    this.fetcherFactory = fetcherFactory;
  }

  @Override
  public LoadData<Data> buildLoadData(@NonNull File model, int width, int height, @NonNull Options options) {
    // The File itself is the cache key, so equal File objects share cached results. No file is
    // opened until the fetcher's loadData runs.
    return new LoadData<>(new ObjectKey(model), new FileDataFetcher<>(model, fetcherFactory));
  }

  @Override
  public boolean handles(@NonNull File model) {
    // Every File is accepted here. A missing file only shows up later, through onLoadFailed.
    return true;
  }

  public static final class FileDataFetcher<Data> implements com.bumptech.glide.load.data.DataFetcher<Data> {
    public final File file;
    public final FileDataOpener<Data> factory;
    /**
     * Set by loadData and read by cleanup. It is left unchanged when open throws.
     */
    public Data data;

    public FileDataFetcher(File file, FileDataOpener<Data> factory) {
      this.file = file;
      this.factory = factory;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull com.bumptech.glide.load.data.DataFetcher.DataCallback<? super Data> callback) {
      try {
        data = factory.open(file);
      } catch (FileNotFoundException e) {
        // Logs only when debug logging is enabled for TAG.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "Failed to open file", e);
        }
        // Reports the failure and returns early, so onDataReady is not also called with stale
        // data.
        callback.onLoadFailed(e);
        return;
      }

      callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
      // Skips closing when nothing was opened. An IOException from close is swallowed so it does
      // not escape cleanup.
      if (data != null) {
        try {
          factory.close(data);
        } catch (IOException e) {
          // Ignored.
        }
      }
    }

    /**
     * Opening happens synchronously inside loadData, so there is no running work for cancel to
     * stop.
     */
    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public Class<Data> getDataClass() {
      return factory.getDataClass();
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      // Reported as LOCAL because the data is read from the device's file system.
      return DataSource.LOCAL;
    }
  }
}

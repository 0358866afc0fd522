package com.talrimex.telenormywallet;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.ModelCache;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A general purpose ModelLoader for translating models into urls. Includes optional cache support.
 *
 * @param <Model> The type of model being loaded from.
 */
public abstract class BaseStreamLoader<Model> implements ModelLoader<Model, InputStream> {
  @Nullable public final ModelCache<Model, GlideUrl> modelCache;
  public final ModelLoader<GlideUrl, InputStream> streamLoader;

  public BaseStreamLoader(ModelLoader<GlideUrl, InputStream> streamLoader) {
    this(streamLoader, null);
  }

  public BaseStreamLoader(
      ModelLoader<GlideUrl, InputStream> streamLoader, @Nullable ModelCache<Model, GlideUrl> modelCache) {
    this.streamLoader = streamLoader;
    this.modelCache = modelCache;
  }

  @Nullable
  @Override
  public LoadData<InputStream> buildLoadData(
      @NonNull Model model, int width, int height, @NonNull Options options) {
    GlideUrl urlModel = null;
    // The cache key is model, width and height only. Options take no part, so a cached url is
    // reused for any options.
    if (modelCache != null) {
      urlModel = modelCache.get(model, width, height);
    }
    if (urlModel == null) {
      String stringUrl = getUrl(model, width, height, options);
      // A null or empty url means nothing is loaded. Nothing is cached either, so getUrl runs
      // again on the next request.
      if (TextUtils.isEmpty(stringUrl)) {
        return null;
      }
      urlModel = new GlideUrl(stringUrl, getDecodeOptions(model, width, height, options));
      if (modelCache != null) {
        modelCache.put(model, width, height, urlModel);
      }
    }

    List<String> alternateUrls = getExtraUrls(model, width, height, options);
    LoadData<InputStream> originalLoadData = streamLoader.buildLoadData(urlModel, width, height, options);
    // Alternate urls are dropped when the stream loader yields null. Otherwise they are attached
    // as extra keys next to the original source key and fetcher.
    if (originalLoadData == null || alternateUrls.isEmpty()) {
      return originalLoadData;
    } else {
      return new LoadData<>(originalLoadData.sourceKey, wrapUrls(alternateUrls),
              originalLoadData.fetcher);
    }
  }

  public static List<Key> wrapUrls(Collection<String> strUrls) {
    // Creates one GlideUrl per string, in iteration order.
    List<Key> urls = new ArrayList<>(strUrls.size());
    for (String strUrl : strUrls) {
      urls.add(new GlideUrl(strUrl));
    }
    return urls;
  }

  /**
   * A method to retrieve the String url represented by the given model with the given width, height
   * and {@link Options}. An optional in memory cache can be used to remap models to the
   * same url.
   *
   * @param model The model to translate.
   * @param optionsForModel Additional options for this model.
   * @return The String url for this model, or null or empty if nothing should be loaded.
   */
  public abstract String getUrl(Model model, int width, int height, Options optionsForModel);

  /**
   * Returns alternate urls of an image that are substitutable for the main one obtained via
   * {@link #getUrl(Object, int, int, Options)}.
   *
   * @see #getUrl
   */
  public List<String> getExtraUrls(Model model, int width, int height, Options options) {
    return Collections.emptyList();
  }

  /**
   * Returns the options passed to the {@link GlideUrl} together with the url, by default
   * {@link Headers#NONE}.
   *
   * @param model The model representing the url that could be used to retrieve the image.
   * @param optionsForModel Additional options for this model or null.
   */
  @Nullable
  public Headers getDecodeOptions(Model model, int width, int height, Options optionsForModel) {
    return Headers.NONE;
  }
}

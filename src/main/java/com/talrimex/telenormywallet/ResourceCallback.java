package com.talrimex.telenormywallet;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * A callback that is notified when a resource is loaded or fails.
 */
public interface ResourceCallback {

  /**
   * Called when the resource has loaded, along with where it came from.
   */
  void onResourceReady(Resource<?> resource, DataSource dataSource);

  /** Called when we've failed to load the resource. */
  void onFailure(GlideException fail);
}

package com.talrimex.telenormywallet;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import android.graphics.Bitmap;

import java.security.MessageDigest;
import androidx.annotation.NonNull;

/**
 * A transformation to resize images
 * so that one dimension of the image matches the target and the other is scaled within the target
 * bounds.
 *
 * <p>A variant of Android's ScaleType.CENTER_INSIDE.</p>
 */
public class CenterInsideTransformation extends BitmapResizeTransformation {
  /**
   * The ID bytes go into the digest that forms the cache key, so changing ID changes every key.
   */
  public static final String ID = "com.bumptech.glide.load.resource.bitmap.CenterInside";
  public static final byte[] ID_BYTES = ID.getBytes(CHARSET);

  @Override
  public Bitmap transformBitmap(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
      int outWidth, int outHeight) {
        return TransformationUtils.centerInside(pool, toTransform, outWidth, outHeight);
  }


  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }

  /**
   * The transformation has no parameters, so all instances are equal. hashCode returns one
   * constant to agree with this.
   */
  @Override
  public boolean equals(Object o) {
    return o instanceof CenterInsideTransformation;
  }

  @Override
  public int hashCode() {
    return -670243078;
  }
}

/*
 * A Glide Key that turns a resource into one for the given output width and height; as a Key it
 * also takes part in cache keys.
 */
package com.talrimex.telenormywallet;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import android.content.Context;
import androidx.annotation.NonNull;

public interface ResourceTransformation<T> extends Key
{
  @NonNull
  Resource<T> transformResource(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}

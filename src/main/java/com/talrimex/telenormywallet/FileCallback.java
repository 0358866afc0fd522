/*
 * Callback given a value, a file and Glide options, returning a boolean.
 */
package com.talrimex.telenormywallet;

import com.bumptech.glide.load.Options;
import java.io.File;
import androidx.annotation.NonNull;

public interface FileCallback<T> {
  public boolean onFile(@NonNull T value, @NonNull File file, @NonNull Options extra);
}

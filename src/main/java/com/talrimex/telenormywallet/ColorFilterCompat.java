/*
 * Builds a ColorFilter from a color and a BlendModeCompat. On API 29 and up it uses
 * BlendModeColorFilter, and below that it uses PorterDuffColorFilter. It returns null when the
 * mode has no mapping on the running API level.
 */
package com.talrimex.telenormywallet;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.core.graphics.BlendModeCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.DoNotInline;

public class ColorFilterCompat {

    @Nullable
    public static ColorFilter getColorFilter(int color, @NonNull BlendModeCompat mode) {
        ColorFilter filter = null;
        if (Build.VERSION.SDK_INT >= 29) {
            Object compatBlendMode = BlendModeMapper.Api29.toBlendMode(mode);
            if (compatBlendMode != null) {
                filter = BlendModeApi.createBlendModeFilter(color, compatBlendMode);
            }
        } else {
            PorterDuff.Mode compatMode = BlendModeMapper.toPorterDuffMode(mode);
            if (compatMode != null) {
                filter = new PorterDuffColorFilter(color, compatMode);
            }
        }
        return filter;
    }

  /**
   * All BlendMode references live in this nested class, which the caller reaches only behind the
   * SDK_INT >= 29 check. The mode arrives as Object, so the caller needs no BlendMode type.
   */
  @RequiresApi(29)
  public static class BlendModeApi {

    @DoNotInline
    public static ColorFilter createBlendModeFilter(int color, Object mode) {
      return new BlendModeColorFilter(color, (BlendMode) mode);
    }
  }

}

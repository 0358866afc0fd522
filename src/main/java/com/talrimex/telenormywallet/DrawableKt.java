/*
 * Converts a Drawable to a Bitmap and sets its bounds, each with a companion $default method that
 * fills omitted arguments from the drawable according to mask bits. toBitmapOrNull defers to
 * toBitmap, except that a BitmapDrawable holding no bitmap yields null instead of an
 * IllegalArgumentException. toBitmap reuses or scales the bitmap of a matching BitmapDrawable, and
 * otherwise renders the drawable onto a fresh bitmap.
 */
package com.talrimex.telenormywallet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import org.jetbrains.annotations.NotNull;

public final class DrawableKt {
  @Nullable
  public static final Bitmap toBitmapOrNull(@NotNull Drawable drawable, @Px int width, @Px int height, @Nullable Bitmap.Config config) {
    return drawable instanceof BitmapDrawable && ((BitmapDrawable)drawable).getBitmap() == null ? null : toBitmap(drawable, width, height, config);
  }

  // Bits of mask select the defaults: intrinsic width, intrinsic height, null config.
  public static Bitmap toBitmapOrNull$default(Drawable drawable, int width, int height, Bitmap.Config config, int mask, Object marker) {
    if ((mask & 1) != 0) {
      width = drawable.getIntrinsicWidth();
    }

    if ((mask & 2) != 0) {
      height = drawable.getIntrinsicHeight();
    }

    if ((mask & 4) != 0) {
      config = null;
    }

    return toBitmapOrNull(drawable, width, height, config);
  }

  @NotNull
  public static final Bitmap toBitmap(@NotNull Drawable drawable, @Px int width, @Px int height, @Nullable Bitmap.Config config) {
    if (drawable instanceof BitmapDrawable) {
      BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
      if (bitmapDrawable.getBitmap() == null) {
        throw new IllegalArgumentException("bitmap is null");
      }

      // The fast path applies only when no config was asked for or the existing bitmap already has
      // it; a BitmapDrawable with another config falls through and is redrawn.
      if (config == null || bitmapDrawable.getBitmap().getConfig() == config) {
        if (width == bitmapDrawable.getBitmap().getWidth() && height == bitmapDrawable.getBitmap().getHeight()) {
          // Returns the drawable's own bitmap, not a copy, so drawing on the result also changes
          // what the drawable shows.
          return bitmapDrawable.getBitmap();
        }

        // A 64×64 bitmap asked for at 32×32 becomes a new, filtered 32×32 bitmap.
        return Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
      }
    }

    Rect bounds = drawable.getBounds();
    // The bounds are copied into ints because getBounds returns the drawable's own Rect, which
    // setBounds below overwrites; the restoring step needs the old values.
    int oldLeft = bounds.left;
    int oldTop = bounds.top;
    int oldRight = bounds.right;
    int oldBottom = bounds.bottom;
    // createBitmap rejects a width or height of zero or less, which an intrinsic size of -1 from
    // the $default path would give.
    Bitmap bitmap = Bitmap.createBitmap(width, height, config == null ? Bitmap.Config.ARGB_8888 : config);

    drawable.setBounds(0, 0, width, height);
    drawable.draw(new Canvas(bitmap));
    drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom);
    return bitmap;
  }

  /**
   * Uses the same mask bits as toBitmapOrNull$default; mask 3 with config RGB_565 takes the
   * intrinsic size but keeps RGB_565.
   */
  public static Bitmap toBitmap$default(Drawable drawable, int width, int height, Bitmap.Config config, int mask, Object marker) {
    if ((mask & 1) != 0) {
      width = drawable.getIntrinsicWidth();
    }

    if ((mask & 2) != 0) {
      height = drawable.getIntrinsicHeight();
    }

    if ((mask & 4) != 0) {
      config = null;
    }

    return toBitmap(drawable, width, height, config);
  }

  public static final void setBoundsRect(@NotNull Drawable drawable, @Px int left, @Px int top, @Px int right, @Px int bottom) {
    drawable.setBounds(left, top, right, bottom);
  }

  /**
   * Mask bits 1, 2, 4 and 8 keep the current left, top, right and bottom; mask 8 with a new left,
   * top and right changes three edges and leaves bottom as it is.
   */
  public static void setBoundsRect$default(Drawable drawable, int left, int top, int right, int bottom, int mask, Object marker) {
    if ((mask & 1) != 0) {
      left = drawable.getBounds().left;
    }

    if ((mask & 2) != 0) {
      top = drawable.getBounds().top;
    }

    if ((mask & 4) != 0) {
      right = drawable.getBounds().right;
    }

    if ((mask & 8) != 0) {
      bottom = drawable.getBounds().bottom;
    }

    setBoundsRect(drawable, left, top, right, bottom);
  }
}

/*
 * Static helpers that each forward one call to the given ViewGroup.MarginLayoutParams, covering
 * start and end margins and layout direction. getLayoutDirection is the only one that adds logic
 * of its own, and every method carries @Deprecated, so callers get a deprecation warning.
 */
package com.talrimex.telenormywallet;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;

@Deprecated
public final class MarginLayoutParamsCompat {

  @Deprecated
  public static int getLayoutDirection(@NonNull ViewGroup.MarginLayoutParams marginLayoutParams) {
    int result = marginLayoutParams.getLayoutDirection();
    // Only LTR and RTL pass through; INHERIT, LOCALE and any other value collapse to LTR, so a
    // params object whose direction is still INHERIT reports LTR rather than the direction it
    // would later resolve to.
    switch (result) {
      case View.LAYOUT_DIRECTION_LTR:
      case View.LAYOUT_DIRECTION_RTL:
        return result;
      case View.LAYOUT_DIRECTION_INHERIT:
      case View.LAYOUT_DIRECTION_LOCALE:
      default:
        return View.LAYOUT_DIRECTION_LTR;
    }
  }

  @Deprecated
  public static int getMarginEnd(@NonNull ViewGroup.MarginLayoutParams marginLayoutParams) {
    return marginLayoutParams.getMarginEnd();
  }

  @Deprecated
  public static int getMarginStart(@NonNull ViewGroup.MarginLayoutParams marginLayoutParams) {
    return marginLayoutParams.getMarginStart();
  }

  @Deprecated
  public static boolean isMarginRelative(@NonNull ViewGroup.MarginLayoutParams marginLayoutParams) {
    return marginLayoutParams.isMarginRelative();
  }

  @Deprecated
  public static void resolveLayoutDirection(
      @NonNull ViewGroup.MarginLayoutParams marginLayoutParams, int layoutDirection) {
    // Platform call that maps the stored start and end margins onto left and right for this
    // direction.
    marginLayoutParams.resolveLayoutDirection(layoutDirection);
  }

  @Deprecated
  public static void setLayoutDirection(@NonNull ViewGroup.MarginLayoutParams marginLayoutParams,
                                        int layoutDirection) {
    marginLayoutParams.setLayoutDirection(layoutDirection);
  }

  @Deprecated
  public static void setMarginEnd(@NonNull ViewGroup.MarginLayoutParams marginLayoutParams,
                                  int marginEnd) {
    marginLayoutParams.setMarginEnd(marginEnd);
  }

  @Deprecated
  public static void setMarginStart(@NonNull ViewGroup.MarginLayoutParams marginLayoutParams,
                                    int marginStart) {
    marginLayoutParams.setMarginStart(marginStart);
  }
}

/*
 * Version-dispatching helpers for a Window. findViewByIdCompat uses requireViewById on API 28 and
 * above, and otherwise findViewById with an explicit IllegalArgumentException on a miss.
 * setDecorFitsSystemWindows uses the platform call on API 30 and above, and otherwise sets or
 * clears layout flags on the decor view. The nested Api28Impl and Api30Impl classes keep newer
 * platform calls inside separate classes.
 */
package com.talrimex.telenormywallet;

import androidx.core.view.WindowInsetsControllerCompat;
import android.os.Build;
import android.view.View;
import android.view.Window;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.DoNotInline;
import androidx.annotation.IdRes;

public final class WindowCompat {
  public static final int BEHAVIOR_SHOW_BARS_BY_SWIPE = 0x00000008;

  public static final int BEHAVIOR_SHOW_BARS_BY_TOUCH = 0x00000009;

  public static final int BEHAVIOR_SHOW_TRANSIENT_BARS = 0x0000000a;

  @RequiresApi(28)
  public static class Api28Impl {

    /**
     * The cast to T is unchecked, so a wrong view type shows up as a ClassCastException at the
     * caller.
     */
    @DoNotInline
    public static <T> T requireViewById(Window window, int id) {
      return (T) window.requireViewById(id);
    }
  }

  @RequiresApi(30)
  public static class Api30Impl {

    @DoNotInline
    public static void setDecorFitsSystemWindows(@NonNull Window window, boolean decorFitsSystemWindows) {
      window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
  }

  public static class LegacyImpl {

    public static void setDecorFitsSystemWindows(@NonNull Window window, boolean decorFitsSystemWindows) {
      View view = window.getDecorView();
      int sysUiVis = view.getSystemUiVisibility();
      // LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN
      int layoutFlags = 0x700;
      // true clears the three flags and false sets them, keeping every other bit; for example,
      // sysUiVis 0x704 becomes 0x004 for true and stays 0x704 for false.
      view.setSystemUiVisibility(decorFitsSystemWindows ? sysUiVis & ~layoutFlags : sysUiVis | layoutFlags);
    }
  }

  @NonNull
  public static WindowInsetsControllerCompat createInsetsController(@NonNull Window window,
      @NonNull View view) {
    return new WindowInsetsControllerCompat(window, view);
  }

  @NonNull
  public static <T extends View> T findViewByIdCompat(@NonNull Window window,
      @IdRes int id) {
    // Both branches throw IllegalArgumentException when no view has the id, so callers get a
    // non-null view or an exception.
    if (Build.VERSION.SDK_INT >= 28) {
      return (T) WindowCompat.Api28Impl.requireViewById(window, id);
    }
    View result = window.findViewById(id);
    if (result == null) {
      throw new IllegalArgumentException("ID does not reference a View inside this Window");
    }
    return (T) result;
  }

  public static void setDecorFitsSystemWindows(@NonNull Window window,
      boolean decorFitsSystemWindows) {
    if (Build.VERSION.SDK_INT >= 30) {
      WindowCompat.Api30Impl.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    } else {
      WindowCompat.LegacyImpl.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
  }
}

/*
 * Single shared wrapper around the API 34 BackEvent class that creates back events and reads their
 * progress, swipe edge and touch position.
 */
package com.talrimex.telenormywallet;

import kotlin.jvm.internal.Intrinsics;
import android.window.BackEvent;
import androidx.annotation.RequiresApi;
import androidx.annotation.DoNotInline;
import org.jetbrains.annotations.NotNull;

@RequiresApi(34)
public final class BackEventHelper {
   @NotNull
   public static final BackEventHelper INSTANCE;

   static {
      BackEventHelper helper = new BackEventHelper();
      INSTANCE = helper;
   }

   private BackEventHelper() {
   }

   /**
    * DoNotInline keeps these BackEvent calls inside this class, so they are not inlined into
    * callers that run on older API levels.
    */
   @DoNotInline
   @NotNull
   public final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
      return new BackEvent(touchX, touchY, progress, swipeEdge);
   }

   @DoNotInline
   public final float getProgress(@NotNull BackEvent backEvent) {
      // Throws NullPointerException naming backEvent when given null, before the platform getter
      // runs. The other getters do the same.
      Intrinsics.checkNotNullParameter(backEvent, "backEvent");
      return backEvent.getProgress();
   }

   @DoNotInline
   public final int getSwipeEdge(@NotNull BackEvent backEvent) {
      Intrinsics.checkNotNullParameter(backEvent, "backEvent");
      return backEvent.getSwipeEdge();
   }

   @DoNotInline
   public final float getTouchX(@NotNull BackEvent backEvent) {
      Intrinsics.checkNotNullParameter(backEvent, "backEvent");
      return backEvent.getTouchX();
   }

   @DoNotInline
   public final float getTouchY(@NotNull BackEvent backEvent) {
      Intrinsics.checkNotNullParameter(backEvent, "backEvent");
      return backEvent.getTouchY();
   }
}

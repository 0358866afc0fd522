/*
 * Declares a half-open range over Comparable values, from start inclusive to endExclusive
 * exclusive, with static helpers in ComparableRangeKt that give the membership and emptiness tests
 * in terms of the two bounds.
 */
package com.talrimex.telenormywallet;

import org.jetbrains.annotations.NotNull;

@kotlin.WasExperimental(
   markerClass = kotlin.ExperimentalStdlibApi.class
)
@SinceVersion(
   version = "1.9"
)
public interface ComparableRange<T extends Comparable<? super T>> {
   @NotNull
   T getStart();

   @NotNull
   T getEndExclusive();

   boolean contains(@NotNull T value);

   boolean isEmpty();

   final class ComparableRangeKt {
      /**
       * A value is inside when start <= value < endExclusive; for start 1 and end 5, values 1 and
       * 4 are inside but 5 is not. A null value is rejected with an exception before any
       * comparison.
       */
      public static <T extends Comparable<? super T>> boolean contains(@NotNull ComparableRange<T> $this$contains, @NotNull T value) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
         return value.compareTo($this$contains.getStart()) >= 0 && value.compareTo($this$contains.getEndExclusive()) < 0;
      }

      public static <T extends Comparable<? super T>> boolean isEmpty(@NotNull ComparableRange<T> $this$isEmpty) {
         // Empty when start is not below endExclusive; start 3 with end 3 is empty, and so is
         // start 4 with end 2.
         return $this$isEmpty.getStart().compareTo($this$isEmpty.getEndExclusive()) >= 0;
      }
   }
}

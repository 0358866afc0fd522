/*
 * Static helpers that work on a java.util.Optional. Each first checks the receiver with Kotlin's
 * Intrinsics non-null check. It then returns the present value or a fallback, or copies zero or
 * one value into a sequence, list, set or caller-supplied collection. The methods are independent
 * and keep no state.
 */
package com.talrimex.telenormywallet;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import org.jetbrains.annotations.NotNull;

/**
 * Extension functions for a java.util.Optional object: reading its value or a default,
 * and converting it to a sequence or a collection.
 */
public final class OptionalsKt {
   @NotNull
   @SinceVersion(
      version = "1.8"
   )
   @ExperimentalMarker(
      markerClass = kotlin.ExperimentalStdlibApi.class
   )
   public static final <T> Sequence<T> asSequence(@NotNull Optional<? extends T> optional) {
      Intrinsics.checkNotNullParameter(optional, "<this>");
      // An empty Optional yields an empty sequence; a present one yields a sequence of exactly one
      // element.
      return optional.isPresent() ? SequencesKt.sequenceOf(optional.get()) : SequencesKt.emptySequence();
   }

   @SinceVersion(
      version = "1.8"
   )
   @ExperimentalMarker(
      markerClass = kotlin.ExperimentalStdlibApi.class
   )
   public static final <T> T getOrDefault(@NotNull Optional<? extends T> optional, T defaultValue) {
      Intrinsics.checkNotNullParameter(optional, "<this>");
      // defaultValue is returned as given, including null, and only when the Optional is empty.
      return optional.isPresent() ? optional.get() : defaultValue;
   }

   @SinceVersion(
      version = "1.8"
   )
   @ExperimentalMarker(
      markerClass = kotlin.ExperimentalStdlibApi.class
   )
   public static final <T> T getOrElse(@NotNull Optional<? extends T> optional, @NotNull Function0<? extends T> defaultValue) {
      Intrinsics.checkNotNullParameter(optional, "<this>");
      Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
      // The supplier runs only when the Optional is empty, so a costly default is computed lazily.
      // Its result is returned without a null check.
      return optional.isPresent() ? optional.get() : defaultValue.invoke();
   }

   @Exported
   @SinceVersion(
      version = "1.8"
   )
   @ExperimentalMarker(
      markerClass = kotlin.ExperimentalStdlibApi.class
   )
   public static final <T> T getOrNull(@NotNull Optional<T> optional) {
      Intrinsics.checkNotNullParameter(optional, "<this>");
      // orElse(null) makes an empty Optional return null instead of throwing.
      return optional.orElse((T)null);
   }

   @NotNull
   @SinceVersion(
      version = "1.8"
   )
   @ExperimentalMarker(
      markerClass = kotlin.ExperimentalStdlibApi.class
   )
   public static final <T, C extends Collection<? super T>> C toCollection(@NotNull Optional<T> optional, @NotNull C destination) {
      Intrinsics.checkNotNullParameter(optional, "<this>");
      Intrinsics.checkNotNullParameter(destination, "destination");
      // The destination is filled in place and returned, so calls can chain. For example, a
      // present value 5 and a list [1] give [1, 5], while an empty Optional leaves the list
      // unchanged.
      if (optional.isPresent()) {
         T value = optional.get();
         Intrinsics.checkNotNullExpressionValue(value, "get(...)");
         destination.add(value);
      }

      return destination;
   }

   @NotNull
   @SinceVersion(
      version = "1.8"
   )
   @ExperimentalMarker(
      markerClass = kotlin.ExperimentalStdlibApi.class
   )
   public static final <T> List<T> toList(@NotNull Optional<? extends T> optional) {
      Intrinsics.checkNotNullParameter(optional, "<this>");
      // The returned list holds at most one element: empty for an empty Optional, otherwise just
      // the value.
      return optional.isPresent() ? CollectionsKt.listOf(optional.get()) : CollectionsKt.emptyList();
   }

   @NotNull
   @SinceVersion(
      version = "1.8"
   )
   @ExperimentalMarker(
      markerClass = kotlin.ExperimentalStdlibApi.class
   )
   public static final <T> Set<T> toSet(@NotNull Optional<? extends T> optional) {
      Intrinsics.checkNotNullParameter(optional, "<this>");
      // The returned set holds at most one element, mirroring toList.
      return optional.isPresent() ? SetsKt.setOf(optional.get()) : SetsKt.emptySet();
   }
}

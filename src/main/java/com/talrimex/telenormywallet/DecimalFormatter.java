/*
 * Formats doubles as plain decimal text with HALF_UP rounding. formatWithMinDigits reuses one
 * DecimalFormat per thread for minimum digit counts 0 to 3, held in formatCache, and builds a new
 * format for larger counts. formatWithMaxDigits builds a new format on every call.
 */
package com.talrimex.telenormywallet;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nDurationJvm.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DurationJvm.kt\nkotlin/time/DurationJvmKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,33:1\n1#2:34\n*E\n")
public final class DecimalFormatter {
   @NotNullMarker
   public static final ThreadLocal<DecimalFormat>[] formatCache;
   public static final boolean enabled = false;

   public static final boolean getEnabled() {
      return enabled;
   }

   @NotNullMarker
   public static final String formatWithMinDigits(double value, int minDigits) {
      NumberFormat format;
      if (minDigits < formatCache.length) {
         // Reuse one cached format per thread for the small digit counts
         ThreadLocal<DecimalFormat> threadLocal = formatCache[minDigits];
         DecimalFormat cached = threadLocal.get();
         if (cached == null) {
            cached = createFormat(minDigits);
            threadLocal.set(cached);
         }

         format = cached;
      } else {
         format = createFormat(minDigits);
      }

      return format.format(value);
   }

   @NotNullMarker
   public static final String formatWithMaxDigits(double value, int maxDigits) {
      DecimalFormat format = createFormat(0);
      format.setMaximumFractionDigits(maxDigits);
      return format.format(value);
   }

   /**
    * Pattern "0" shows no fraction digits, so with minDigits 0 the value 2.5 rounds to "3".
    * Setting a minimum of 2 also raises the maximum to 2, which gives "2.00" for 2.0 and "3.14"
    * for 3.14159.
    */
   public static final DecimalFormat createFormat(int minDigits) {
      DecimalFormat format = new DecimalFormat("0");
      if (minDigits > 0) {
         format.setMinimumFractionDigits(minDigits);
      }

      format.setRoundingMode(RoundingMode.HALF_UP);
      return format;
   }

   static {
      ThreadLocal[] locals = new ThreadLocal[4];

      for (int i = 0; i < 4; ++i) {
         locals[i] = new ThreadLocal();
      }

      formatCache = locals;
   }
}

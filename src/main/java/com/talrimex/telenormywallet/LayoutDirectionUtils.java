/*
 * Returns the layout direction that Android's TextUtils derives from a locale, for example
 * right-to-left for Arabic locales.
 */
package com.talrimex.telenormywallet;

import android.text.TextUtils;

import java.util.Locale;
import org.jetbrains.annotations.NotNull;

public final class LayoutDirectionUtils {

     public static final int getLayoutDirection(@NotNull Locale locale) {
          return TextUtils.getLayoutDirectionFromLocale(locale);
     }
}

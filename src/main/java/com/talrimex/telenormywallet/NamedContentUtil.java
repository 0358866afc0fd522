package com.talrimex.telenormywallet;

import android.content.Context;
import android.os.Build;
import android.telephony.mbms.ServiceInfo;

import java.util.Locale;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Provides access to the localized names of a {@link ServiceInfo}.
 */
public final class NamedContentUtil {

    /**
     * Based on the current locale of the {@link Context} that is passed in, attempts to find and
     * return the closest matching name for the {@link ServiceInfo} passed in.
     *
     * If no name matches the current locales this method will return {@code null}.
     *
     * On Android API levels prior to P, this method will always return null.
     *
     * @param context a Context from which the current locale will be inferred
     * @param serviceInfo a {@link ServiceInfo} whose localized names are searched
     * @return a {@link CharSequence} representing the name of the {@link ServiceInfo}, or
     *         {@code null} if no name can be found
     */
    @Nullable
    public static CharSequence getNamedContentName(@NonNull Context context,
            @NonNull ServiceInfo serviceInfo) {
        // getNamedContentLocales and getNameForLocale exist only from API 28, so older devices
        // always get null here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Api28Helper.getName(context, serviceInfo);
        }
        return null;
    }

    @RequiresApi(Build.VERSION_CODES.P)
    public static class Api28Helper {
        public static CharSequence getName(Context context, ServiceInfo serviceInfo) {
            // With no named-content locales there is nothing to match, so null is returned without
            // reading the configuration.
            if (serviceInfo.getNamedContentLocales().isEmpty()) {
                return null;
            }

            // Locales become language tags because LocaleList.getFirstMatch takes an array of tag
            // strings.
            final String[] targetLocales = new String[serviceInfo.getNamedContentLocales().size()];
            int i = 0;
            for (Locale l : serviceInfo.getNamedContentLocales()) {
                targetLocales[i++] = l.toLanguageTag();
            }

            final Locale matchedLocale = context.getResources().getConfiguration().getLocales()
                    .getFirstMatch(targetLocales);

            // A null match gives null instead of a name lookup.
            return matchedLocale != null ? serviceInfo.getNameForLocale(matchedLocale) : null;
        }
    }
}

/*
 * Interface with two lookups, each taking a locale, a key and a fallback.
 */
package com.talrimex.telenormywallet;

import java.util.Locale;

public interface LocalizedStringResolver {

    String resolveString(Locale locale, String key, String fallback);

    String resolvePlural(Locale locale, String key, String fallback);
}

/*
 * Removes at most one leading asterisk: "**12" becomes "*12", "12" is unchanged and null stays
 * null.
 */
package com.talrimex.telenormywallet;

public final class MaskUtils {
    public static String stripLeadingAsterisk(String value) {
        if (value == null) {
            return null;
        }
        return value.replaceFirst("^\\*", "");
    }
}

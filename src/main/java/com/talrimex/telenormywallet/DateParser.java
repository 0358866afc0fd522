/*
 * Parses timestamps that have a long fractional second and a numeric offset into Date, using one
 * shared formatter.
 */
package com.talrimex.telenormywallet;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateParser {

    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ", Locale.US);

    public static Date parseDate(String isoDateString) throws ParseException {
        if (TextUtils.isEmpty(isoDateString)) {
            return null;
        }
        // Null or empty input returns null. Fraction digits beyond three are dropped, so
        // ".1234567+02:00" becomes ".123+0200".
        String input = removeOffsetColon(isoDateString).replaceFirst("\\.(\\d{3})\\d+", ".$1");
        // SimpleDateFormat is not thread-safe, so every parse holds the lock on the shared
        // instance.
        synchronized (dateFormat) {
            return dateFormat.parse(input);
        }
    }

    // Turns a trailing "+hh:mm" offset into "+hhmm" so that the Z pattern can parse it
    public static String removeOffsetColon(String isoDateString) {
        return isoDateString == null ? null : isoDateString.replaceFirst("(\\d{2}):(\\d{2})$", "$1$2");
    }
}

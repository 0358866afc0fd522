package com.talrimex.telenormywallet;

import org.joda.time.DateTimeUtils;
import java.text.DateFormatSymbols;
import java.util.Comparator;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.joda.time.DateTimeFieldType;
import org.joda.time.IllegalFieldValueException;

/**
 * An immutable, per-locale container of date text symbols and their parse tables,
 * built from java.text.DateFormatSymbols.
 */
public class LocaleSymbols {
    /**
     * Locale cache. Only getInstance adds entries here, and none are removed.
     */
    public static ConcurrentMap<Locale, LocaleSymbols> INSTANCES = new ConcurrentHashMap<Locale, LocaleSymbols>();
    
    public final String[] eras;
    public final String[] weekdays;
    public final String[] shortWeekdays;
    public final String[] months;
    public final String[] shortMonths;
    public final String[] halfdays;

    public final TreeMap<String, Integer> eraParser;
    public final TreeMap<String, Integer> weekdayParser;
    public final TreeMap<String, Integer> monthParser;

    public final int maxEraLength;
    public final int maxWeekdayLength;
    public final int maxShortWeekdayLength;
    public final int maxMonthLength;
    public final int maxShortMonthLength;
    public final int maxHalfdayLength;
    
    /**
     * Builds every array and parse table up front. Instances are meant to be shared through
     * getInstance.
     */
    public LocaleSymbols(Locale l) {
        
        DateFormatSymbols dfSym = DateTimeUtils.getDateFormatSymbols(l);

        eras = dfSym.getEras();
        // Weekday arrays use index 1 = Monday through 7 = Sunday. Index 0 is null.
        weekdays = rotateWeekdays(dfSym.getWeekdays());
        shortWeekdays = rotateWeekdays(dfSym.getShortWeekdays());
        // Month n sits at index n (1..12) and index 0 is null. Any entry after the twelfth is
        // dropped.
        months = shiftMonths(dfSym.getMonths());
        shortMonths = shiftMonths(dfSym.getShortMonths());
        halfdays = dfSym.getAmPmStrings();

        // Shared boxed values for indexes 0..12.
        Integer[] zeroToTwelve = new Integer[13];
        // 13 slots cover the largest index used, 12 for months.
        for (int i = 0; i < 13; i++) {
            zeroToTwelve[i] = i;
        }

        // Keys compare case-insensitively, so "JAN" and "jan" find the same entry.
        Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER;

        eraParser = new TreeMap<String, Integer>(comparator);
        putNames(eraParser, eras, zeroToTwelve);
        if ("en".equals(l.getLanguage())) { // Also accept BCE/CE in English.
            eraParser.put("BCE", zeroToTwelve[0]);
            eraParser.put("CE", zeroToTwelve[1]);
        }

        weekdayParser = new TreeMap<String, Integer>(comparator);
        putNames(weekdayParser, weekdays, zeroToTwelve);
        // Short names go in after long names. One equal to a long name ignoring case replaces it
        // with the same index.
        putNames(weekdayParser, shortWeekdays, zeroToTwelve);
        // Digits "1".."7" also parse, so "1" gives Monday.
        putNumericKeys(weekdayParser, 1, 7, zeroToTwelve);

        monthParser = new TreeMap<String, Integer>(comparator);
        putNames(monthParser, months, zeroToTwelve);
        putNames(monthParser, shortMonths, zeroToTwelve);
        // "1".."12" are added last, overwriting any name that matches them.
        putNumericKeys(monthParser, 1, 12, zeroToTwelve);

        // Compute parsing data.

        maxEraLength = maxLength(eras);
        // Null slots, such as index 0 of the rotated and shifted arrays, do not count toward the
        // maximum.
        maxWeekdayLength = maxLength(weekdays);
        maxShortWeekdayLength = maxLength(shortWeekdays);
        maxMonthLength = maxLength(months);
        maxShortMonthLength = maxLength(shortMonths);
        maxHalfdayLength = maxLength(halfdays);
    }

    /**
     * Returns the cached symbols for the given locale, or for the default locale if null.
     */
    public static LocaleSymbols getInstance(Locale l) {
        // A null locale means the default locale at call time.
        if (l == null) {
            l = Locale.getDefault();
        }
        LocaleSymbols symbols = INSTANCES.get(l);
        // Two threads may both build an instance. putIfAbsent keeps whichever was stored first, so
        // every caller gets the same object.
        if (symbols == null) {
            symbols = new LocaleSymbols(l);
            LocaleSymbols oldSymbols = INSTANCES.putIfAbsent(l, symbols);
            if (oldSymbols != null) {
                symbols = oldSymbols;
            }
        }
        return symbols;
    }

    /**
     * Returns the parsed era.
     *
     * @param text An era name, case is not relevant.
     * @return the era index.
     * @throws IllegalFieldValueException if text is not a known era.
     */
    public int parseEra(String text) {
        // Null text throws NullPointerException from the case-insensitive comparator, not
        // IllegalFieldValueException.
        Integer value = eraParser.get(text);
        if (value == null) {
            throw new IllegalFieldValueException(DateTimeFieldType.era(), text);
        }
        return value;
    }

    /**
     * Returns the era name for the given index.
     *
     * @param era the era index.
     * @return the era name.
     */
    public String getEra(int era) {
        // An index outside the eras array throws ArrayIndexOutOfBoundsException.
        return eras[era];
    }

    /**
     * Returns the parsed weekday.
     *
     * @param text A weekday String (long or short name) or a value from 1 to 7,
     * case is not relevant.
     * @return the weekday index.
     * @throws IllegalFieldValueException if text is not a known weekday.
     */
    public int parseWeekday(String text) {
        Integer value = weekdayParser.get(text);
        if (value == null) {
            throw new IllegalFieldValueException(DateTimeFieldType.dayOfWeek(), text);
        }
        return value;
    }

    /**
     * Returns the long weekday name.
     *
     * @param dayOfWeek a day of the week (1 = Monday .. 7 = Sunday).
     * @return the day of the week name from the weekday list.
     */
    public String getWeekday(int dayOfWeek) {
        // Index 0 returns null; only 1..7 hold names.
        return weekdays[dayOfWeek];
    }

    /**
     * Returns the abbreviated weekday name.
     *
     * @param dayOfWeek a day of the week (1 = Monday .. 7 = Sunday).
     * @return the day of the week name from the short weekday list.
     */
    public String getShortWeekday(int dayOfWeek) {
        // Same indexing as getWeekday: index 0 is null.
        return shortWeekdays[dayOfWeek];
    }

    /**
     * Returns the parsed month.
     *
     * @param text A month String (long or short name) or a value from 1 to 12,
     * case is not relevant.
     * @return the normative month in the month list.
     * @throws IllegalFieldValueException from monthParser.
     */
    public int parseMonth(String text) {
        Integer value = monthParser.get(text);
        if (value == null) {
            throw new IllegalFieldValueException(DateTimeFieldType.monthOfYear(), text);
        }
        return value;
    }

    /**
     * Returns the long month name for 1 ≤ month ≤ 12; index 0 holds null.
     *
     * @param month the month number (1..12).
     * @return the month name from the month list.
     */
    public String getMonth(int month) {
        return months[month];
    }

    /**
     * Returns the abbreviated month name for 1 ≤ month ≤ 12; index 0 holds null.
     *
     * @param month the month number (1..12).
     * @return the abbreviated month name from the short month list.
     */
    public String getShortMonth(int month) {
        return shortMonths[month];
    }
    
    /**
     * parses the textual halfday value
     *
     * @param text the textual halfday value
     * @return the parsed halfday
     */
    public int parseHalfday(String text) {
        // Scans from the last entry. Null text never matches and ends in
        // IllegalFieldValueException.
        for (int i = halfdays.length; --i >= 0;) {
            if (halfdays[i].equalsIgnoreCase(text)) {
                return i;
            }
        }
        throw new IllegalFieldValueException(DateTimeFieldType.halfdayOfDay(), text);
    }
    
    /**
     * Returns the textual halfday (e.g. AM or PM) for the given halfday
     *
     * @param domain the halfday value
     * @return the textual halfday
     */
    public String getHalfday(int domain) {
        return halfdays[domain];
    }

    
    // Support methods.
    //-----------------------------------------------------------------------
    /**
     * Returns the maximal length of texts.
     */
    public int getMaxEraLength() {
        return maxEraLength;
    }

    /**
     * Returns the maximal length of texts.
     */
    public int getMaxWeekdayLength() {
        return maxWeekdayLength;
    }

    /**
     * Returns the maximal length of texts.
     */
    public int getMaxShortWeekdayLength() {
        return maxShortWeekdayLength;
    }

    /**
     * Returns the maximal length of texts.
     */
    public int getMaxMonthLength() {
        return maxMonthLength;
    }

    /**
     * Returns the maximal length of texts.
     */
    public int getMaxShortMonthLength() {
        return maxShortMonthLength;
    }

    /**
     * Returns the maximal length of texts.
     */
    public int getMaxHalfdayLength() {
        return maxHalfdayLength;
    }

    public static int maxLength(String[] a) {
        int max = 0;
        // Null entries are skipped; an empty or all-null array gives 0.
        for (int i = a.length; --i >= 0; ) {
            String s = a[i];
            if (s != null) {
                int len = s.length();
                if (len > max) {
                    max = len;
                }
            }
        }
        return max;
    }

    // Reorders the weekday names so that index 1 is Monday and index 7 is Sunday.
    public static String[] rotateWeekdays(String[] a) {
        // The input uses Calendar numbering, 1 = Sunday to 7 = Saturday. For example, b[1] = a[2]
        // (Monday) and b[7] = a[1] (Sunday).
        String[] b = new String[8];
        for (int i = 1; i < 8; i++) {
            b[i] = a[i < 7 ? i + 1 : 1];
        }
        return b;
    }

    public static String[] shiftMonths(String[] a) {
        // The input is zero-based, so b[1] = a[0]. It must hold at least 12 entries.
        String[] b = new String[13];
        for (int i = 1; i < 13; i++) {
            b[i] = a[i - 1];
        }
        return b;
    }
    
    // Given a sequence of names, match each to its index.
    public static void putNames(TreeMap<String, Integer> map, String[] names, Integer[] values) {
        // names[i] maps to values[i], so names may have at most as many entries as values. Null
        // names are skipped.
        for (int i = names.length; --i >= 0;) {
            String name = names[i];
            if (name != null) {
                map.put(name, values[i]);
            }
        }
    }

    // Given a range of integers, match each to its intern string counterpart.
    public static void putNumericKeys(TreeMap<String, Integer> map, int min, int max, Integer[] values) {
        for (int i = min; i <= max; i++) {
            // Each number shares one interned key string. max must be within the values array, 12
            // at most here.
            map.put(String.valueOf(i).intern(), values[i]);
        }
    }
}

package com.talrimex.telenormywallet;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

/**
 * ISO 8601 date-time formatters: a lenient parser and printers with offset (local) or "Z" (UTC).
 */
public final class IsoFormats {

    private IsoFormats() {
    }

    public static DateTimeFormatter dateTimeParser() {
        // withOffsetParsed keeps the parsed offset in the result's zone instead of converting to
        // the default zone.
        return ISODateTimeFormat.dateTimeParser().withOffsetParsed();
    }

    public static DateTimeFormatter dateTimePrinter() {
        return ISODateTimeFormat.dateTime();
    }

    public static DateTimeFormatter utcDateTimePrinter() {
        // Always ends in "Z", whatever the value's own zone.
        return ISODateTimeFormat.dateTime().withZoneUTC();
    }
}

/*
 * Builds a record of fields in a string buffer, where every write appends the value followed by a
 * semicolon. A null value becomes an empty field, dates are printed in ISO date-time format and
 * byte arrays are Base64 encoded. toBytes returns the whole buffer through
 * MelrebexUtils.utf8Bytes.
 */
package com.talrimex.telenormywallet;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import java.util.Date;

import org.joda.time.DateTime;

public class FieldWriter {
    public static final String SEPARATOR = ";";
    public static final DateTimeFormatter converter = ISODateTimeFormat.dateTime();
    public final StringBuilder buffer = new StringBuilder();

    public FieldWriter writeString(String value) {
        return writeRaw(value == null ? "" : value);
    }

    public FieldWriter writeDate(Date value) {
        // Null gives an empty field; a non-null Date is wrapped in a Joda DateTime and printed
        // with the ISO formatter.
        return writeRaw(value == null ? "" : converter.print(new DateTime(value)));
    }

    public FieldWriter writeBytes(byte[] data) {
        return writeRaw(data == null ? "" : Base64Encoder.encodeBase64(data));
    }

    public byte[] toBytes() {
        return MelrebexUtils.utf8Bytes(this.buffer.toString());
    }

    /**
     * Unlike writeString, this strips every semicolon instead of rejecting the value, so "a;b" is
     * written as "ab;".
     */
    public FieldWriter writeSanitized(String value) {
        if (value == null) {
            value = "";
        }
        return writeRaw(value.replaceAll(SEPARATOR, ""));
    }

    /**
     * Rejects any value that contains the separator, so one field can never split into two. For
     * example, writeString("x;y") throws IllegalArgumentException and leaves the buffer unchanged.
     */
    public final FieldWriter writeRaw(String value) {
        if (value.contains(SEPARATOR)) {
            throw new IllegalArgumentException(String.format("Invalid data - %s not allowed", SEPARATOR));
        }
        this.buffer.append(value);
        this.buffer.append(SEPARATOR);
        return this;
    }
}

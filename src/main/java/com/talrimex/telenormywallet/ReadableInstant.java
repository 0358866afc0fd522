/*
 * Read-only Joda-Time view of a moment: its milliseconds, chronology and zone, field lookups,
 * ordering comparisons and conversion to an Instant.
 */
package com.talrimex.telenormywallet;

import org.joda.time.Chronology;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.Instant;

public interface ReadableInstant extends Comparable<ReadableInstant> {
    Chronology getChronology();

    long getMillis();

    DateTimeZone getZone();

    /**
     * Redeclaring hashCode, equals and toString only restates them in the contract.
     */
    @Override
    int hashCode();

    int get(DateTimeFieldType dateTimeFieldType);

    boolean isAfter(ReadableInstant readableInstant);

    boolean isBefore(ReadableInstant readableInstant);

    boolean isEqual(ReadableInstant readableInstant);

    boolean isSupported(DateTimeFieldType dateTimeFieldType);

    Instant toInstant();

    @Override
    boolean equals(Object obj);

    @Override
    String toString();
}

/*
 * Declares in-place mutators for an instant, using Joda-Time types. They add a millisecond count,
 * a duration or a period (optionally multiplied by a scalar), or an amount of one field type. They
 * also set a single field, the millis from a number or another instant, the chronology, or the
 * zone in two variants.
 */
package com.talrimex.telenormywallet;

import org.joda.time.Chronology;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.DurationFieldType;
import org.joda.time.ReadableDuration;
import org.joda.time.ReadablePeriod;

public interface MutableDateTimeLike extends ReadableInstant {
    void add(long duration);

    void add(ReadableDuration duration);

    void add(ReadableDuration duration, int scalar);

    void add(ReadablePeriod period);

    void add(ReadablePeriod period, int scalar);

    void add(DurationFieldType type, int amount);

    void set(DateTimeFieldType type, int value);

    void setChronology(Chronology chronology);

    void setMillis(long instant);

    void setMillis(ReadableInstant instant);

    void setZone(DateTimeZone zone);

    void setZoneRetainFields(DateTimeZone zone);
}

package com.talrimex.telenormywallet;

import org.joda.time.Chronology;
import org.joda.time.ReadableDuration;
import org.joda.time.ReadableInstant;
import org.joda.time.ReadableInterval;
import org.joda.time.ReadablePeriod;

/**
 * MutableInterval defines behaviour expected for a mutable interval.
 */
public interface MutableInterval extends ReadableInterval {

    //-----------------------------------------------------------------------
    /**
     * Sets the start of this time interval.
     *
     * @param instant the start of this time interval
     */
    void setStart(ReadableInstant instant);

    /**
     * Sets the start of this time interval in milliseconds.
     *
     * @param startInstant the start of this time interval, millisecond instant
     */
    void setStartMillis(long startInstant);

    /**
     * Sets the end of this time interval.
     *
     * @param instant the end of this time interval
     */
    void setEnd(ReadableInstant instant);

    /**
     * Sets the end of this time interval in milliseconds.
     *
     * @param endInstant the end of this time interval, millisecond instant
     */
    void setEndMillis(long endInstant);

    //-----------------------------------------------------------------------
    /**
     * Sets the chronology of this time interval.
     *
     * @param chronology  the chronology to use
     */
    void setChronology(Chronology chronology);

    /**
     * Sets this interval from two instants.
     *
     * @param start  the start instant of the interval
     * @param end  the end instant of the interval
     */
    void setInterval(ReadableInstant start, ReadableInstant end);

    /**
     * Sets this interval from a start and an end millisecond instant.
     *
     * @param startInstant  start instant in milliseconds
     * @param endInstant  end instant in milliseconds
     */
    void setInterval(long startInstant, long endInstant);

    /**
     * Sets this interval to match another interval.
     *
     * @param interval  the interval to copy
     */
    void setInterval(ReadableInterval interval);

    //-----------------------------------------------------------------------
    /**
     * Sets the duration of this interval, preserving the start instant.
     *
     * @param dur  new duration of this time interval
     */
    void setDurationAfterStart(ReadableDuration dur);

    /**
     * Sets the duration of this interval, preserving the end instant.
     *
     * @param dur  new duration of this time interval
     */
    void setDurationBeforeEnd(ReadableDuration dur);

    //-----------------------------------------------------------------------
    /**
     * Sets the period of this interval, preserving the start instant.
     *
     * @param period  new period of this time interval
     */
    void setPeriodAfterStart(ReadablePeriod period);

    /**
     * Sets the period of this interval, preserving the end instant.
     *
     * @param period  new period of this time interval
     */
    void setPeriodBeforeEnd(ReadablePeriod period);

}

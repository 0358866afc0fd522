/*
 * A Joda-Time converter that ignores the object it is given. Intervals become zero length at the
 * current time, periods are cleared, and durations are 0 ms. INSTANCE is a shared instance.
 */
package com.talrimex.telenormywallet;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.ReadWritableInterval;
import org.joda.time.ReadWritablePeriod;
import org.joda.time.ReadablePeriod;
import org.joda.time.convert.AbstractConverter;
import org.joda.time.convert.DurationConverter;
import org.joda.time.convert.InstantConverter;
import org.joda.time.convert.IntervalConverter;
import org.joda.time.convert.PartialConverter;
import org.joda.time.convert.PeriodConverter;

/**
 * Converter with a zero instant, an empty period and a zero-length interval
 * at the current time.
 */
public class NowIntervalConverter extends AbstractConverter
        implements InstantConverter, PartialConverter, DurationConverter, PeriodConverter, IntervalConverter {

    public static final NowIntervalConverter INSTANCE = new NowIntervalConverter();

    @Override
    public void setInto(ReadWritableInterval writableInterval, Object object, Chronology chrono) {
            writableInterval.setChronology(chrono);
            // One clock read is used for both ends, so start equals end;
            // DateTimeUtils.currentTimeMillis follows any fixed clock set in Joda.
            long now = DateTimeUtils.currentTimeMillis();
            writableInterval.setInterval(now, now);
    }

    @Override
    public void setInto(ReadWritablePeriod writablePeriod, Object object, Chronology chrono) {
        // Passing a null period to setPeriod sets every field to zero.
        writablePeriod.setPeriod((ReadablePeriod) null);
    }

    @Override
    public long getDurationMillis(Object object) {
        return 0L;
    }

    @Override
    public Class<?> getSupportedType() {
        return null;
    }
}

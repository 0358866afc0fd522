package com.talrimex.telenormywallet;

/**
 * Converter with a zero instant, an empty period and a zero-length interval
 * at the current time.
 */
public class NowIntervalConverter extends AbstractConverter
        implements InstantConverter, PartialConverter, DurationConverter, PeriodConverter, ObjectEncoder {

    public static final NowIntervalConverter INSTANCE = new NowIntervalConverter();

    /**
     * Both ends come from one clock reading, so the interval always has zero length. The object is
     * ignored.
     */
    @Override
    public void writeTo(MutableInterval writableInterval, Object object, Chronology chrono) {
            writableInterval.setChronology(chrono);
            long now = TimeSource.currentTimeMillis();
            writableInterval.setInterval(now, now);
    }

    @Override
    public void setIntoPeriod(WritablePeriod writablePeriod, Object object, Chronology chrono) {
        // The object and chronology are ignored.
        writablePeriod.setPeriod((ReadablePeriod) null);
    }

    @Override
    public long getInstantMillis(Object object) {
        // Returns 0 whatever object is passed.
        return 0L;
    }

    @Override
    public Class<?> getSupportedType() {
        // Declares no supported type.
        return null;
    }
}

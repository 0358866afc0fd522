/*
 * Lets Joda-Time read a java.util.Calendar as an instant, giving its epoch milliseconds and
 * choosing a matching chronology. A chronology passed in by the caller wins; otherwise the
 * calendar's time zone is converted and the kind of calendar selects Buddhist, Gregorian, Julian,
 * cutover or ISO rules.
 */
package com.talrimex.telenormywallet;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.joda.time.Chronology;
import org.joda.time.DateTimeZone;
import org.joda.time.chrono.BuddhistChronology;
import org.joda.time.chrono.GJChronology;
import org.joda.time.chrono.GregorianChronology;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.JulianChronology;
import org.joda.time.convert.AbstractConverter;
import org.joda.time.convert.InstantConverter;

public final class CalendarChronologyConverter extends AbstractConverter implements InstantConverter {
    public static final CalendarChronologyConverter INSTANCE = new CalendarChronologyConverter();

    @Override
    public long getInstantMillis(Object obj, Chronology chronology) {
        // The chronology argument is ignored; the value comes only from the calendar's own
        // instant.
        return ((Calendar) obj).getTime().getTime();
    }

    @Override
    public Class<?> getSupportedType() {
        return Calendar.class;
    }

    @Override
    public Chronology getChronology(Object obj, Chronology chronology) {
        if (chronology != null) {
            return chronology;
        }
        Calendar calendar = (Calendar) obj;
        DateTimeZone dateTimeZone = null;
        try {
            dateTimeZone = DateTimeZone.forTimeZone(calendar.getTimeZone());
        } catch (IllegalArgumentException e) {
            // A zone that Joda cannot map falls back to the default zone instead of failing.
            dateTimeZone = DateTimeZone.getDefault();
        }
        return getChronology(calendar, dateTimeZone);
    }

    @Override
    public Chronology getChronology(Object obj, DateTimeZone dateTimeZone) {
        // Matched by class name, and before the GregorianCalendar test, so such a calendar is
        // caught here even if it subclasses GregorianCalendar.
        if (obj.getClass().getName().endsWith(".BuddhistCalendar")) {
            return BuddhistChronology.getInstance(dateTimeZone);
        }
        if (obj instanceof GregorianCalendar) {
            long time = ((GregorianCalendar) obj).getGregorianChange().getTime();
            // A cutover of Long.MIN_VALUE means Gregorian rules for all time and Long.MAX_VALUE
            // means Julian for all time; any other cutover gives a mixed chronology with at least
            // 4 days in the first week.
            if (time == Long.MIN_VALUE) {
                return GregorianChronology.getInstance(dateTimeZone);
            }
            return time == Long.MAX_VALUE ? JulianChronology.getInstance(dateTimeZone) : GJChronology.getInstance(dateTimeZone, time, 4);
        }
        return ISOChronology.getInstance(dateTimeZone);
    }
}

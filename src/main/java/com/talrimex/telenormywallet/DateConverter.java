/*
 * Lets Joda-Time read java.util.Date values as instants, taking the milliseconds from
 * Date.getTime.
 */
package com.talrimex.telenormywallet;

import org.joda.time.Chronology;
import org.joda.time.convert.AbstractConverter;
import org.joda.time.convert.InstantConverter;
import org.joda.time.convert.PartialConverter;
import java.util.Date;

public final class DateConverter extends AbstractConverter implements InstantConverter, PartialConverter {
    public static final DateConverter INSTANCE = new DateConverter();

    @Override
    public Class<?> getSupportedType() {
        return Date.class;
    }

    @Override
    public long getInstantMillis(Object value, Chronology chrono) {
        // Casts without a check, relying on the declared supported type; chrono is not used.
        return ((Date) value).getTime();
    }
}

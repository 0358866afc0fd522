package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.telenor.ticketing.model.Period;

import java.util.Date;

/**
 * Filters for a product's validity periods (the buy-options screen lists only those that can still
 * be bought).
 */
public final class PeriodFilters {

    /** On sale: marked marketable, and its sale has not ended yet. */
    public static final Predicate<Period> IS_VALID = new Predicate<Period>() {
        @Override
        public boolean passes(Period period) {
            // A null marketable() counts as not on sale. A null marketableEnd means no end. The
            // clock is read on each call, and an end equal to now is already past.
            return Boolean.TRUE.equals(period.marketable())
                    && (period.marketableEnd() == null || period.marketableEnd().after(new Date()));
        }
    };

    private PeriodFilters() {
    }
}

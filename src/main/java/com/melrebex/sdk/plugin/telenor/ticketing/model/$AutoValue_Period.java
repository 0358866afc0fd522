/*
 * Holds one period as a nullable marketable flag plus three nullable Date bounds, with value-based
 * equals, hashCode and toString over all four. PeriodBuilder gathers the values through chained
 * setters. build() passes them, in field order, to the AutoValue_Period constructor.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import androidx.annotation.Nullable;

import java.util.Date;

abstract class $AutoValue_Period extends Period {

    /**
     * Null is a third state distinct from true and false, and equals treats all three as different
     * values.
     */
    private final Boolean marketable;
    /**
     * Each Date is a mutable object held by reference. Date.equals and Date.hashCode depend on its
     * millisecond value at the time of the call, so changing a Date after building changes this
     * period's equality and hash.
     */
    private final Date marketableEnd;
    private final Date validityStart;
    private final Date validityEnd;

    public $AutoValue_Period(
            @Nullable Boolean marketable,
            @Nullable Date marketableEnd,
            @Nullable Date validityStart,
            @Nullable Date validityEnd) {
        this.marketable = marketable;
        this.marketableEnd = marketableEnd;
        this.validityStart = validityStart;
        this.validityEnd = validityEnd;
    }

    @Nullable
    @Override
    public Boolean marketable() {
       return this.marketable;
    }

    @Nullable
    @Override
    public Date marketableEnd() {
       return this.marketableEnd;
    }

    @Nullable
    @Override
    public Date validityStart() {
       return this.validityStart;
    }

    @Nullable
    @Override
    public Date validityEnd() {
       return this.validityEnd;
    }

    @Override
    public String toString() {
        // Dates print through Date.toString, which uses the JVM's default time zone. Two equal
        // periods can therefore print differently under different default zones.
        return "Period{"
              + "marketable=" + this.marketable
              + ", marketableEnd=" + this.marketableEnd
              + ", validityStart=" + this.validityStart
              + ", validityEnd=" + this.validityEnd
           + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
          return true;
       }

        if (o instanceof Period) {
          Period that = (Period) o;
            
          // Two Dates are equal when their millisecond values match. Nothing here requires
          // validityStart to come before validityEnd or checks marketableEnd against either of
          // them.
          return (this.marketable == null ? that.marketable() == null : this.marketable.equals(that.marketable()))
              && (this.marketableEnd == null ? that.marketableEnd() == null : this.marketableEnd.equals(that.marketableEnd()))
              && (this.validityStart == null ? that.validityStart() == null : this.validityStart.equals(that.validityStart()))
              && (this.validityEnd == null ? that.validityEnd() == null : this.validityEnd.equals(that.validityEnd()));
          }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies the running value by 1000003 and XORs in each field's hash in declaration
        // order, using 0 for null.
        int h = 1;
        h *= 1000003;
        h ^= (marketable == null) ? 0 : this.marketable.hashCode();
        h *= 1000003;
        h ^= (marketableEnd == null) ? 0 : this.marketableEnd.hashCode();
        h *= 1000003;
        h ^= (validityStart == null) ? 0 : this.validityStart.hashCode();
        h *= 1000003;
        h ^= (validityEnd == null) ? 0 : this.validityEnd.hashCode();
        return h;
    }

    public static class PeriodBuilder extends Period.PeriodBuilder {
        public Boolean marketable;
        public Date marketableEnd;
        public Date validityStart;
        public Date validityEnd;
        @Override
        public Period.PeriodBuilder setMarketable(@Nullable Boolean marketable) {
            this.marketable = marketable;
            return this;
        }
        @Override
        public Period.PeriodBuilder setMarketableEnd(@Nullable Date marketableEnd) {
            this.marketableEnd = marketableEnd;
            return this;
        }
        @Override
        public Period.PeriodBuilder setValidityStart(@Nullable Date validityStart) {
            this.validityStart = validityStart;
            return this;
        }
        @Override
        public Period.PeriodBuilder setValidityEnd(@Nullable Date validityEnd) {
            this.validityEnd = validityEnd;
            return this;
        }
        /**
         * Reads the four fields at call time, so a field never set becomes null in the period, and
         * the same builder can be reused.
         */
        @Override
        public Period build() {
            return new AutoValue_Period(
                this.marketable,
                this.marketableEnd,
                this.validityStart,
                this.validityEnd);
          }
    }

}

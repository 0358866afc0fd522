/*
 * Holds a nullable end date together with a nullable list of Period values, with value-based
 * equals, hashCode and toString over both. ProductPeriodsBuilder sets them through chained
 * setters, and build() passes them to the AutoValue_ProductPeriods constructor.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;

abstract class $AutoValue_ProductPeriods extends ProductPeriods {

    private final Date endOfPeriods;
    /**
     * Declared as ArrayList rather than List, so callers must supply an ArrayList. It is held by
     * reference, and equals compares it element by element and in order, using each entry's own
     * equals.
     */
    private final ArrayList<Period> periods;

    public $AutoValue_ProductPeriods(
            @Nullable Date endOfPeriods,
            @Nullable ArrayList<Period> periods) {
        this.endOfPeriods = endOfPeriods;
        this.periods = periods;
    }

    @Nullable
    @Override
    public Date endOfPeriods() {
       return this.endOfPeriods;
    }

    @Nullable
    @Override
    public ArrayList<Period> periods() {
       return this.periods;
    }

    @Override
    public String toString() {
        return "ProductPeriods{"
              + "endOfPeriods=" + this.endOfPeriods
              + ", periods=" + this.periods
           + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
          return true;
       }

        if (o instanceof ProductPeriods) {
          ProductPeriods that = (ProductPeriods) o;
            
          // The two values are compared independently. Nothing here checks endOfPeriods against
          // the dates inside the periods.
          return (this.endOfPeriods == null ? that.endOfPeriods() == null : this.endOfPeriods.equals(that.endOfPeriods()))
              && (this.periods == null ? that.periods() == null : this.periods.equals(that.periods()));
          }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (endOfPeriods == null) ? 0 : this.endOfPeriods.hashCode();
        h *= 1000003;
        h ^= (periods == null) ? 0 : this.periods.hashCode();
        return h;
    }

    public static class ProductPeriodsBuilder extends ProductPeriods.ProductPeriodsBuilder {
        public Date endOfPeriods;
        public ArrayList<Period> periods;
        @Override
        public ProductPeriods.ProductPeriodsBuilder setEndOfPeriods(@Nullable Date endOfPeriods) {
            this.endOfPeriods = endOfPeriods;
            return this;
        }
        @Override
        public ProductPeriods.ProductPeriodsBuilder setPeriods(@Nullable ArrayList<Period> periods) {
            this.periods = periods;
            return this;
        }
        /**
         * Reads both fields at call time. An unset field becomes null, and a list set earlier is
         * shared with every product built from this builder.
         */
        @Override
        public ProductPeriods build() {
            return new AutoValue_ProductPeriods(
                this.endOfPeriods,
                this.periods);
          }
    }

}

/*
 * Holds an end date and a list of Period values, both nullable, compared and hashed by value. A
 * builder gathers both values and hands them to AutoValue_ProductPeriods in build().
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;

abstract class $AutoValue_ProductPeriods extends ProductPeriods {

  /**
   * Date is mutable and stored as given. Date.equals compares millisecond instants, so two Date
   * objects for the same moment match.
   */
  private final Date EndOfPeriods;

  /**
   * Typed as ArrayList rather than List. ArrayList.equals still matches any List that holds equal
   * Period values in the same order.
   */
  private final ArrayList<Period> Periods;

  public $AutoValue_ProductPeriods(
      @Nullable Date EndOfPeriods,
      @Nullable ArrayList<Period> Periods) {
    this.EndOfPeriods = EndOfPeriods;
    this.Periods = Periods;
  }

  @Nullable
  @Override
  public Date EndOfPeriods() {
    return EndOfPeriods;
  }

  @Nullable
  @Override
  public ArrayList<Period> Periods() {
    return Periods;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductPeriods) {
      ProductPeriods that = (ProductPeriods) o;
      return ((this.EndOfPeriods == null) ? (that.EndOfPeriods() == null) : this.EndOfPeriods.equals(that.EndOfPeriods()))
           && ((this.Periods == null) ? (that.Periods() == null) : this.Periods.equals(that.Periods()));
    }
    return false;
  }

  /**
   * Same fold as the other values: multiply by 1000003, then XOR in the field hash, using 0 for
   * null; the EndOfPeriods term is multiplied once more than the Periods term.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (EndOfPeriods == null) ? 0 : this.EndOfPeriods.hashCode();
    h *= 1000003;
    h ^= (Periods == null) ? 0 : this.Periods.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ProductPeriods{"
        + "EndOfPeriods=" + EndOfPeriods + ", "
        + "Periods=" + Periods
        + "}";
  }

  public static class ProductPeriodsBuilder extends ProductPeriods.ProductPeriodsBuilder {
    public Date EndOfPeriods;
    public ArrayList<Period> Periods;
    @Override
    public ProductPeriods.ProductPeriodsBuilder setEndOfPeriods(@Nullable Date EndOfPeriods) {
      this.EndOfPeriods = EndOfPeriods;
      return this;
    }
    @Override
    public ProductPeriods.ProductPeriodsBuilder setPeriods(@Nullable ArrayList<Period> Periods) {
      this.Periods = Periods;
      return this;
    }
    @Override
    public ProductPeriods build() {
      return new AutoValue_ProductPeriods(
          this.EndOfPeriods,
          this.Periods);
    }
  }

}

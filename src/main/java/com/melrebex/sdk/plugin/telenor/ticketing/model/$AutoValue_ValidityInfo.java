/*
 * Holds an immutable set of fourteen optional validity attributes and gives it value semantics:
 * two instances are equal when every attribute matches, with null matching only null. Instances
 * come from the nested builder. The builder collects values in public fields and passes them, in
 * constructor order, to AutoValue_ValidityInfo when build() is called. equals, hashCode and
 * toString all walk the same fourteen fields in the same order. A field added to the constructor
 * therefore has to be added to each of them and to the builder as well.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import androidx.annotation.Nullable;

import java.util.Date;

/**
 * Abstract, so no instance of this class exists on its own; build() below creates
 * AutoValue_ValidityInfo with all fourteen values instead.
 */
abstract class $AutoValue_ValidityInfo extends ValidityInfo {

  /**
   * Every field is a boxed or reference type and may be null, so an unset flag stays distinct from
   * false and an unset count stays distinct from zero in equals and hashCode.
   */
  private final Boolean distanceBased;
  private final FixType fixType;
  private final Integer presaleDays;
  private final Boolean quantityBased;
  private final Integer quantityValue;
  private final Boolean timeBased;
  private final String timeBasedData;
  private final Integer timeBasedValue;
  private final String usabilityData;
  /**
   * The Date is kept by reference as passed in, and usabilityEndDate() returns that same object,
   * so a later change made to it shows through the getter and changes the result of equals and
   * hashCode.
   */
  private final Date usabilityEndDate;
  private final Integer usabilityValue;
  private final ValidityEndType validityEndType;
  private final ValidityStartType validityStartType;
  private final Boolean hasEvalField;

  /**
   * Stores each argument as given with no checks, so any combination of nulls is accepted. This
   * parameter order is the order build() passes its values in, and swapping two parameters of the
   * same type would silently swap those fields.
   */
  public $AutoValue_ValidityInfo(
      @Nullable Boolean distanceBased,
      @Nullable FixType fixType,
      @Nullable Integer presaleDays,
      @Nullable Boolean quantityBased,
      @Nullable Integer quantityValue,
      @Nullable Boolean timeBased,
      @Nullable String timeBasedData,
      @Nullable Integer timeBasedValue,
      @Nullable String usabilityData,
      @Nullable Date usabilityEndDate,
      @Nullable Integer usabilityValue,
      @Nullable ValidityEndType validityEndType,
      @Nullable ValidityStartType validityStartType,
      @Nullable Boolean hasEvalField) {
    this.distanceBased = distanceBased;
    this.fixType = fixType;
    this.presaleDays = presaleDays;
    this.quantityBased = quantityBased;
    this.quantityValue = quantityValue;
    this.timeBased = timeBased;
    this.timeBasedData = timeBasedData;
    this.timeBasedValue = timeBasedValue;
    this.usabilityData = usabilityData;
    this.usabilityEndDate = usabilityEndDate;
    this.usabilityValue = usabilityValue;
    this.validityEndType = validityEndType;
    this.validityStartType = validityStartType;
    this.hasEvalField = hasEvalField;
  }

  @Nullable
  @Override
  public Boolean distanceBased() {
    return distanceBased;
  }

  @Override
  public String toString() {
    // String concatenation prints a null field as the text null, so an unset field shows as, for
    // example, fixType=null rather than being left out.
    return "ValidityInfo{"
        + "distanceBased=" + distanceBased + ", "
        + "fixType=" + fixType + ", "
        + "presaleDays=" + presaleDays + ", "
        + "quantityBased=" + quantityBased + ", "
        + "quantityValue=" + quantityValue + ", "
        + "timeBased=" + timeBased + ", "
        + "timeBasedData=" + timeBasedData + ", "
        + "timeBasedValue=" + timeBasedValue + ", "
        + "usabilityData=" + usabilityData + ", "
        + "usabilityEndDate=" + usabilityEndDate + ", "
        + "usabilityValue=" + usabilityValue + ", "
        + "validityEndType=" + validityEndType + ", "
        + "validityStartType=" + validityStartType + ", "
        + "hasEvalField=" + hasEvalField
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity check first, so comparing an instance with itself skips the fourteen field
    // comparisons.
    if (o == this) {
      return true;
    }
    // The check is against ValidityInfo rather than this class, and the other side is read through
    // its accessors, so any ValidityInfo with the same values counts as equal. A null argument
    // fails instanceof and falls through to false.
    if (o instanceof ValidityInfo) {
      ValidityInfo that = (ValidityInfo) o;
      // Each term treats two nulls as equal and a null against a value as unequal, then defers to
      // the field's own equals. Date compares by its millisecond time, so two Dates for the same
      // instant match. The && chain stops at the first differing field.
      return ((this.distanceBased == null) ? (that.distanceBased() == null) : this.distanceBased.equals(that.distanceBased()))
           && ((this.fixType == null) ? (that.fixType() == null) : this.fixType.equals(that.fixType()))
           && ((this.presaleDays == null) ? (that.presaleDays() == null) : this.presaleDays.equals(that.presaleDays()))
           && ((this.quantityBased == null) ? (that.quantityBased() == null) : this.quantityBased.equals(that.quantityBased()))
           && ((this.quantityValue == null) ? (that.quantityValue() == null) : this.quantityValue.equals(that.quantityValue()))
           && ((this.timeBased == null) ? (that.timeBased() == null) : this.timeBased.equals(that.timeBased()))
           && ((this.timeBasedData == null) ? (that.timeBasedData() == null) : this.timeBasedData.equals(that.timeBasedData()))
           && ((this.timeBasedValue == null) ? (that.timeBasedValue() == null) : this.timeBasedValue.equals(that.timeBasedValue()))
           && ((this.usabilityData == null) ? (that.usabilityData() == null) : this.usabilityData.equals(that.usabilityData()))
           && ((this.usabilityEndDate == null) ? (that.usabilityEndDate() == null) : this.usabilityEndDate.equals(that.usabilityEndDate()))
           && ((this.usabilityValue == null) ? (that.usabilityValue() == null) : this.usabilityValue.equals(that.usabilityValue()))
           && ((this.validityEndType == null) ? (that.validityEndType() == null) : this.validityEndType.equals(that.validityEndType()))
           && ((this.validityStartType == null) ? (that.validityStartType() == null) : this.validityStartType.equals(that.validityStartType()))
           && ((this.hasEvalField == null) ? (that.hasEvalField() == null) : this.hasEvalField.equals(that.hasEvalField()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in turn, multiplies by 1000003 and then XORs in that field's
    // hash, so the position of a value matters. With distanceBased null the first two steps leave
    // h at 1 * 1000003 ^ 0 = 1000003 before fixType is mixed in.
    int h = 1;
    h *= 1000003;
    // A null field contributes 0, which keeps hashCode consistent with equals, where two nulls are
    // equal and so must hash alike.
    h ^= (distanceBased == null) ? 0 : this.distanceBased.hashCode();
    h *= 1000003;
    h ^= (fixType == null) ? 0 : this.fixType.hashCode();
    h *= 1000003;
    h ^= (presaleDays == null) ? 0 : this.presaleDays.hashCode();
    h *= 1000003;
    h ^= (quantityBased == null) ? 0 : this.quantityBased.hashCode();
    h *= 1000003;
    h ^= (quantityValue == null) ? 0 : this.quantityValue.hashCode();
    h *= 1000003;
    h ^= (timeBased == null) ? 0 : this.timeBased.hashCode();
    h *= 1000003;
    h ^= (timeBasedData == null) ? 0 : this.timeBasedData.hashCode();
    h *= 1000003;
    h ^= (timeBasedValue == null) ? 0 : this.timeBasedValue.hashCode();
    h *= 1000003;
    h ^= (usabilityData == null) ? 0 : this.usabilityData.hashCode();
    h *= 1000003;
    h ^= (usabilityEndDate == null) ? 0 : this.usabilityEndDate.hashCode();
    h *= 1000003;
    h ^= (usabilityValue == null) ? 0 : this.usabilityValue.hashCode();
    h *= 1000003;
    h ^= (validityEndType == null) ? 0 : this.validityEndType.hashCode();
    h *= 1000003;
    h ^= (validityStartType == null) ? 0 : this.validityStartType.hashCode();
    h *= 1000003;
    h ^= (hasEvalField == null) ? 0 : this.hasEvalField.hashCode();
    // The multiplications overflow int many times over the fourteen steps; Java wraps them
    // silently, and only consistency with equals is needed here.
    return h;
  }

  @Nullable
  @Override
  public FixType fixType() {
    return fixType;
  }

  @Nullable
  @Override
  public Boolean hasEvalField() {
    return hasEvalField;
  }

  @Nullable
  @Override
  public Integer presaleDays() {
    return presaleDays;
  }

  @Nullable
  @Override
  public Boolean quantityBased() {
    return quantityBased;
  }

  @Nullable
  @Override
  public Integer quantityValue() {
    return quantityValue;
  }

  @Nullable
  @Override
  public Boolean timeBased() {
    return timeBased;
  }

  @Nullable
  @Override
  public String timeBasedData() {
    return timeBasedData;
  }

  @Nullable
  @Override
  public Integer timeBasedValue() {
    return timeBasedValue;
  }

  @Nullable
  @Override
  public String usabilityData() {
    return usabilityData;
  }

  @Nullable
  @Override
  public Date usabilityEndDate() {
    return usabilityEndDate;
  }

  @Nullable
  @Override
  public Integer usabilityValue() {
    return usabilityValue;
  }

  @Nullable
  @Override
  public ValidityEndType validityEndType() {
    return validityEndType;
  }

  @Nullable
  @Override
  public ValidityStartType validityStartType() {
    return validityStartType;
  }

  /**
   * Mutable collector for the fourteen values; nothing is checked, so build() works with any
   * subset set and leaves the rest null.
   */
  public static class AutoValueValidityInfoBuilder extends ValidityInfoBuilder {
    /**
     * These fields are public and start at null, so they can also be read or written directly
     * without the setters.
     */
    public Boolean distanceBased;
    public FixType fixType;
    public Integer presaleDays;
    public Boolean quantityBased;
    public Integer quantityValue;
    public Boolean timeBased;
    public String timeBasedData;
    public Integer timeBasedValue;
    public String usabilityData;
    public Date usabilityEndDate;
    public Integer usabilityValue;
    public ValidityEndType validityEndType;
    public ValidityStartType validityStartType;
    public Boolean hasEvalField;
    /**
     * Each setter overwrites its field and returns the same builder so calls can be chained;
     * calling one twice keeps only the later value.
     */
    @Override
    public ValidityInfoBuilder setDistanceBased(@Nullable Boolean distanceBased) {
      this.distanceBased = distanceBased;
      return this;
    }
    @Override
    public ValidityInfoBuilder setFixType(@Nullable FixType fixType) {
      this.fixType = fixType;
      return this;
    }
    @Override
    public ValidityInfoBuilder setPresaleDays(@Nullable Integer presaleDays) {
      this.presaleDays = presaleDays;
      return this;
    }
    @Override
    public ValidityInfoBuilder setQuantityBased(@Nullable Boolean quantityBased) {
      this.quantityBased = quantityBased;
      return this;
    }
    @Override
    public ValidityInfoBuilder setQuantityValue(@Nullable Integer quantityValue) {
      this.quantityValue = quantityValue;
      return this;
    }
    @Override
    public ValidityInfoBuilder setTimeBased(@Nullable Boolean timeBased) {
      this.timeBased = timeBased;
      return this;
    }
    @Override
    public ValidityInfoBuilder setTimeBasedData(@Nullable String timeBasedData) {
      this.timeBasedData = timeBasedData;
      return this;
    }
    @Override
    public ValidityInfoBuilder setTimeBasedValue(@Nullable Integer timeBasedValue) {
      this.timeBasedValue = timeBasedValue;
      return this;
    }
    @Override
    public ValidityInfoBuilder setUsabilityData(@Nullable String usabilityData) {
      this.usabilityData = usabilityData;
      return this;
    }
    @Override
    public ValidityInfoBuilder setUsabilityEndDate(@Nullable Date usabilityEndDate) {
      this.usabilityEndDate = usabilityEndDate;
      return this;
    }
    @Override
    public ValidityInfoBuilder setUsabilityValue(@Nullable Integer usabilityValue) {
      this.usabilityValue = usabilityValue;
      return this;
    }
    @Override
    public ValidityInfoBuilder setValidityEndType(@Nullable ValidityEndType validityEndType) {
      this.validityEndType = validityEndType;
      return this;
    }
    @Override
    public ValidityInfoBuilder setValidityStartType(@Nullable ValidityStartType validityStartType) {
      this.validityStartType = validityStartType;
      return this;
    }
    @Override
    public ValidityInfoBuilder setHasEvalField(@Nullable Boolean hasEvalField) {
      this.hasEvalField = hasEvalField;
      return this;
    }
    @Override
    public ValidityInfo build() {
      // Each call makes a new instance from the current field values, so the builder can be
      // changed and built again without touching instances already made. The argument order must
      // match the constructor's parameter order.
      return new AutoValue_ValidityInfo(
          this.distanceBased,
          this.fixType,
          this.presaleDays,
          this.quantityBased,
          this.quantityValue,
          this.timeBased,
          this.timeBasedData,
          this.timeBasedValue,
          this.usabilityData,
          this.usabilityEndDate,
          this.usabilityValue,
          this.validityEndType,
          this.validityStartType,
          this.hasEvalField);
    }
  }

}

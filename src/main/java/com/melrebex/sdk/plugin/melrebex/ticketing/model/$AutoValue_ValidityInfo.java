/*
 * Holds a ticket model's fourteen nullable validity settings as one immutable value and supplies
 * the equality, hashing and text form that ValidityInfo declares. Values arrive in one of two
 * ways: directly through the constructor, or through AutoValueValidityInfoBuilder. The builder's
 * setters collect fields one at a time, and its build passes them to a new AutoValue_ValidityInfo
 * in the same order as this class's constructor parameters. equals, hashCode and toString walk the
 * fields in that same order, from TimeBased to UsabilityEndDate.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import androidx.annotation.Nullable;

import java.util.Date;

/**
 * Abstract, so instances come only from a subclass such as the AutoValue_ValidityInfo that build
 * creates; the fields are fixed once in the constructor and never reassigned.
 */
abstract class $AutoValue_ValidityInfo
    extends ValidityInfo {

  /**
   * The fields are declared alphabetically, but the constructor, equals, hashCode and toString use
   * a different order; only the constructor order matters to callers, because arguments are
   * matched by position.
   */
  private final Boolean DistanceBased;

  private final FixType FixType;

  private final Boolean HasEvalField;

  private final Integer PresaleDays;

  private final Boolean QuantityBased;

  private final Integer QuantityValue;

  private final Boolean TimeBased;

  private final String TimeBasedData;

  private final Integer TimeBasedValue;

  private final String UsabilityData;

  private final Integer UsabilityValue;

  private final Date UsabilityEndDate;

  private final ValidityEndType ValidityEndType;

  private final ValidityStartType ValidityStartType;

  /**
   * Takes fourteen arguments by position and checks none of them, so any may be null; swapping two
   * arguments of the same type, such as the Integers TimeBasedValue and UsabilityValue, would
   * compile and silently misassign them.
   */
  public $AutoValue_ValidityInfo(
      @Nullable Boolean TimeBased,
      @Nullable String TimeBasedData,
      @Nullable Integer TimeBasedValue,
      @Nullable String UsabilityData,
      @Nullable Integer UsabilityValue,
      @Nullable Boolean QuantityBased,
      @Nullable Integer QuantityValue,
      @Nullable ValidityStartType ValidityStartType,
      @Nullable ValidityEndType ValidityEndType,
      @Nullable Integer PresaleDays,
      @Nullable FixType FixType,
      @Nullable Boolean DistanceBased,
      @Nullable Boolean HasEvalField,
      @Nullable Date UsabilityEndDate) {
    this.TimeBased = TimeBased;
    this.TimeBasedData = TimeBasedData;
    this.TimeBasedValue = TimeBasedValue;
    this.UsabilityData = UsabilityData;
    this.UsabilityValue = UsabilityValue;
    this.QuantityBased = QuantityBased;
    this.QuantityValue = QuantityValue;
    this.ValidityStartType = ValidityStartType;
    this.ValidityEndType = ValidityEndType;
    this.PresaleDays = PresaleDays;
    this.FixType = FixType;
    this.DistanceBased = DistanceBased;
    this.HasEvalField = HasEvalField;
    this.UsabilityEndDate = UsabilityEndDate;
  }

  /**
   * Each accessor returns its stored field unchanged, possibly null; equals reads the other object
   * through these same accessors.
   */
  @Nullable
  @Override
  public Boolean DistanceBased() {
    return DistanceBased;
  }

  @Nullable
  @Override
  public FixType FixType() {
    return FixType;
  }

  @Nullable
  @Override
  public Boolean HasEvalField() {
    return HasEvalField;
  }

  @Nullable
  @Override
  public Integer PresaleDays() {
    return PresaleDays;
  }

  @Nullable
  @Override
  public Boolean QuantityBased() {
    return QuantityBased;
  }

  @Nullable
  @Override
  public Integer QuantityValue() {
    return QuantityValue;
  }

  @Nullable
  @Override
  public Boolean TimeBased() {
    return TimeBased;
  }

  @Nullable
  @Override
  public String TimeBasedData() {
    return TimeBasedData;
  }

  @Nullable
  @Override
  public Integer TimeBasedValue() {
    return TimeBasedValue;
  }

  @Nullable
  @Override
  public String UsabilityData() {
    return UsabilityData;
  }

  @Nullable
  @Override
  public Date UsabilityEndDate() {
    return UsabilityEndDate;
  }

  @Nullable
  @Override
  public Integer UsabilityValue() {
    return UsabilityValue;
  }

  @Nullable
  @Override
  public ValidityEndType ValidityEndType() {
    return ValidityEndType;
  }

  @Nullable
  @Override
  public ValidityStartType ValidityStartType() {
    return ValidityStartType;
  }

  /**
   * Accepts any ValidityInfo, not only this class, and reads the other side through its accessors,
   * so a differently implemented ValidityInfo holding the same fourteen values compares equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ValidityInfo) {
      ValidityInfo that = (ValidityInfo) o;
      // Each term counts two nulls as equal and a null against a non-null as unequal; the chain
      // stops at the first mismatch, and Date values compare by their millisecond instant.
      return ((this.TimeBased == null) ? (that.TimeBased() == null) : this.TimeBased.equals(that.TimeBased()))
           && ((this.TimeBasedData == null) ? (that.TimeBasedData() == null) : this.TimeBasedData.equals(that.TimeBasedData()))
           && ((this.TimeBasedValue == null) ? (that.TimeBasedValue() == null) : this.TimeBasedValue.equals(that.TimeBasedValue()))
           && ((this.UsabilityData == null) ? (that.UsabilityData() == null) : this.UsabilityData.equals(that.UsabilityData()))
           && ((this.UsabilityValue == null) ? (that.UsabilityValue() == null) : this.UsabilityValue.equals(that.UsabilityValue()))
           && ((this.QuantityBased == null) ? (that.QuantityBased() == null) : this.QuantityBased.equals(that.QuantityBased()))
           && ((this.QuantityValue == null) ? (that.QuantityValue() == null) : this.QuantityValue.equals(that.QuantityValue()))
           && ((this.ValidityStartType == null) ? (that.ValidityStartType() == null) : this.ValidityStartType.equals(that.ValidityStartType()))
           && ((this.ValidityEndType == null) ? (that.ValidityEndType() == null) : this.ValidityEndType.equals(that.ValidityEndType()))
           && ((this.PresaleDays == null) ? (that.PresaleDays() == null) : this.PresaleDays.equals(that.PresaleDays()))
           && ((this.FixType == null) ? (that.FixType() == null) : this.FixType.equals(that.FixType()))
           && ((this.DistanceBased == null) ? (that.DistanceBased() == null) : this.DistanceBased.equals(that.DistanceBased()))
           && ((this.HasEvalField == null) ? (that.HasEvalField() == null) : this.HasEvalField.equals(that.HasEvalField()))
           && ((this.UsabilityEndDate == null) ? (that.UsabilityEndDate() == null) : this.UsabilityEndDate.equals(that.UsabilityEndDate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash, with
    // null counting as 0. For example, a TimeBased of TRUE (hash 1231) gives 1000003 ^ 1231 =
    // 1001100 after the first step, while a null TimeBased leaves 1000003. Overflow simply wraps.
    // Because each step multiplies first, the field a value sits in affects the result. Exactly
    // the fields equals compares are hashed, so equal instances get equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (TimeBased == null) ? 0 : this.TimeBased.hashCode();
    h$ *= 1000003;
    h$ ^= (TimeBasedData == null) ? 0 : this.TimeBasedData.hashCode();
    h$ *= 1000003;
    h$ ^= (TimeBasedValue == null) ? 0 : this.TimeBasedValue.hashCode();
    h$ *= 1000003;
    h$ ^= (UsabilityData == null) ? 0 : this.UsabilityData.hashCode();
    h$ *= 1000003;
    h$ ^= (UsabilityValue == null) ? 0 : this.UsabilityValue.hashCode();
    h$ *= 1000003;
    h$ ^= (QuantityBased == null) ? 0 : this.QuantityBased.hashCode();
    h$ *= 1000003;
    h$ ^= (QuantityValue == null) ? 0 : this.QuantityValue.hashCode();
    h$ *= 1000003;
    h$ ^= (ValidityStartType == null) ? 0 : this.ValidityStartType.hashCode();
    h$ *= 1000003;
    h$ ^= (ValidityEndType == null) ? 0 : this.ValidityEndType.hashCode();
    h$ *= 1000003;
    h$ ^= (PresaleDays == null) ? 0 : this.PresaleDays.hashCode();
    h$ *= 1000003;
    h$ ^= (FixType == null) ? 0 : this.FixType.hashCode();
    h$ *= 1000003;
    h$ ^= (DistanceBased == null) ? 0 : this.DistanceBased.hashCode();
    h$ *= 1000003;
    h$ ^= (HasEvalField == null) ? 0 : this.HasEvalField.hashCode();
    h$ *= 1000003;
    h$ ^= (UsabilityEndDate == null) ? 0 : this.UsabilityEndDate.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // String concatenation prints a null field as null and a Date through Date.toString; the field
    // order matches the constructor order.
    return "ValidityInfo{"
        + "TimeBased=" + TimeBased + ", "
        + "TimeBasedData=" + TimeBasedData + ", "
        + "TimeBasedValue=" + TimeBasedValue + ", "
        + "UsabilityData=" + UsabilityData + ", "
        + "UsabilityValue=" + UsabilityValue + ", "
        + "QuantityBased=" + QuantityBased + ", "
        + "QuantityValue=" + QuantityValue + ", "
        + "ValidityStartType=" + ValidityStartType + ", "
        + "ValidityEndType=" + ValidityEndType + ", "
        + "PresaleDays=" + PresaleDays + ", "
        + "FixType=" + FixType + ", "
        + "DistanceBased=" + DistanceBased + ", "
        + "HasEvalField=" + HasEvalField + ", "
        + "UsabilityEndDate=" + UsabilityEndDate
        + "}";
  }

  /**
   * A mutable, chainable builder: every setter stores its argument, nulls included, and returns
   * this. Nothing is required, so build on a fresh builder yields an instance with all fourteen
   * fields null.
   */
  public static class AutoValueValidityInfoBuilder extends ValidityInfo.Builder {
    /**
     * These fields are public, so code holding this builder can also assign them directly,
     * bypassing the setters with the same effect.
     */
    public Boolean DistanceBased;
    public FixType FixType;
    public Boolean HasEvalField;
    public Integer PresaleDays;
    public Boolean QuantityBased;
    public Integer QuantityValue;
    public Boolean TimeBased;
    public String TimeBasedData;
    public Integer TimeBasedValue;
    public String UsabilityData;
    public Integer UsabilityValue;
    public Date UsabilityEndDate;
    public ValidityEndType ValidityEndType;
    public ValidityStartType ValidityStartType;
    /**
     * Setting the same field twice keeps the later value; the return type is ValidityInfo.Builder,
     * so chained calls continue through the abstract builder's methods.
     */
    @Override
    public ValidityInfo.Builder setDistanceBased(@Nullable Boolean DistanceBased) {
      this.DistanceBased = DistanceBased;
      return this;
    }
    @Override
    public ValidityInfo.Builder setFixType(@Nullable FixType FixType) {
      this.FixType = FixType;
      return this;
    }
    @Override
    public ValidityInfo.Builder setHasEvalField(@Nullable Boolean HasEvalField) {
      this.HasEvalField = HasEvalField;
      return this;
    }
    @Override
    public ValidityInfo.Builder setPresaleDays(@Nullable Integer PresaleDays) {
      this.PresaleDays = PresaleDays;
      return this;
    }
    @Override
    public ValidityInfo.Builder setQuantityBased(@Nullable Boolean QuantityBased) {
      this.QuantityBased = QuantityBased;
      return this;
    }
    @Override
    public ValidityInfo.Builder setQuantityValue(@Nullable Integer QuantityValue) {
      this.QuantityValue = QuantityValue;
      return this;
    }
    @Override
    public ValidityInfo.Builder setTimeBased(@Nullable Boolean TimeBased) {
      this.TimeBased = TimeBased;
      return this;
    }
    @Override
    public ValidityInfo.Builder setTimeBasedData(@Nullable String TimeBasedData) {
      this.TimeBasedData = TimeBasedData;
      return this;
    }
    @Override
    public ValidityInfo.Builder setTimeBasedValue(@Nullable Integer TimeBasedValue) {
      this.TimeBasedValue = TimeBasedValue;
      return this;
    }
    @Override
    public ValidityInfo.Builder setUsabilityData(@Nullable String UsabilityData) {
      this.UsabilityData = UsabilityData;
      return this;
    }
    @Override
    public ValidityInfo.Builder setUsabilityEndDate(@Nullable Date UsabilityEndDate) {
      this.UsabilityEndDate = UsabilityEndDate;
      return this;
    }
    @Override
    public ValidityInfo.Builder setUsabilityValue(@Nullable Integer UsabilityValue) {
      this.UsabilityValue = UsabilityValue;
      return this;
    }
    @Override
    public ValidityInfo.Builder setValidityEndType(@Nullable ValidityEndType ValidityEndType) {
      this.ValidityEndType = ValidityEndType;
      return this;
    }
    @Override
    public ValidityInfo.Builder setValidityStartType(@Nullable ValidityStartType ValidityStartType) {
      this.ValidityStartType = ValidityStartType;
      return this;
    }
    @Override
    public ValidityInfo build() {
      // Hands the builder's current values to a new instance in constructor order; the builder
      // stays usable, and calling build again without changes returns a separate but equal
      // instance.
      return new AutoValue_ValidityInfo(
          this.TimeBased,
          this.TimeBasedData,
          this.TimeBasedValue,
          this.UsabilityData,
          this.UsabilityValue,
          this.QuantityBased,
          this.QuantityValue,
          this.ValidityStartType,
          this.ValidityEndType,
          this.PresaleDays,
          this.FixType,
          this.DistanceBased,
          this.HasEvalField,
          this.UsabilityEndDate);
    }
  }

}

/*
 * Holds seven optional values, named after departure and arrival stations, a transport line and a
 * Combined flag, as one immutable value. Every field may be null, so equals and hashCode treat
 * null as a value of its own, and the builder never rejects input. Values reach the builder
 * through chained setters or its public fields, and build hands them to
 * AutoValue_TransportDistanceDetails in the field order declared here.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import androidx.annotation.Nullable;

abstract class $AutoValue_TransportDistanceDetails extends TransportDistanceDetails {

  private final String ArrivalStationName;
  private final String ArrivalTransportStationId;
  /**
   * The boxed Boolean gives three states, TRUE, FALSE and null, and equals tells all three apart.
   */
  private final Boolean Combined;
  private final String DepartureStationName;
  private final String DepartureTransportStationId;
  private final String TransportLineId;
  private final String TransportLineName;

  /**
   * Stores each argument as given with no checks; the parameter order (arrival values first, then
   * Combined, then departure values, then the line values) must match the order that build passes.
   */
  public $AutoValue_TransportDistanceDetails(
      @Nullable String ArrivalStationName,
      @Nullable String ArrivalTransportStationId,
      @Nullable Boolean Combined,
      @Nullable String DepartureStationName,
      @Nullable String DepartureTransportStationId,
      @Nullable String TransportLineId,
      @Nullable String TransportLineName) {
    this.ArrivalStationName = ArrivalStationName;
    this.ArrivalTransportStationId = ArrivalTransportStationId;
    this.Combined = Combined;
    this.DepartureStationName = DepartureStationName;
    this.DepartureTransportStationId = DepartureTransportStationId;
    this.TransportLineId = TransportLineId;
    this.TransportLineName = TransportLineName;
  }

  @Nullable
  @Override
  public String ArrivalStationName() {
    return ArrivalStationName;
  }

  @Nullable
  @Override
  public String ArrivalTransportStationId() {
    return ArrivalTransportStationId;
  }

  /**
   * Returns the boxed value; unboxing it when null is stored throws NullPointerException, so
   * callers need a null check first.
   */
  @Nullable
  @Override
  public Boolean Combined() {
    return Combined;
  }

  @Nullable
  @Override
  public String DepartureStationName() {
    return DepartureStationName;
  }

  @Nullable
  @Override
  public String DepartureTransportStationId() {
    return DepartureTransportStationId;
  }

  @Nullable
  @Override
  public String TransportLineId() {
    return TransportLineId;
  }

  @Nullable
  @Override
  public String TransportLineName() {
    return TransportLineName;
  }

  @Override
  public String toString() {
    // Prints every field in declaration order and shows null for unset ones, for example
    // Combined=null when the flag was never set.
    return "TransportDistanceDetails{"
        + "ArrivalStationName=" + ArrivalStationName + ", "
        + "ArrivalTransportStationId=" + ArrivalTransportStationId + ", "
        + "Combined=" + Combined + ", "
        + "DepartureStationName=" + DepartureStationName + ", "
        + "DepartureTransportStationId=" + DepartureTransportStationId + ", "
        + "TransportLineId=" + TransportLineId + ", "
        + "TransportLineName=" + TransportLineName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TransportDistanceDetails) {
      TransportDistanceDetails that = (TransportDistanceDetails) o;
      // Compares all seven fields null-safely through the other object's accessors and stops at
      // the first mismatch, so any TransportDistanceDetails with the same values is equal.
      return (this.ArrivalStationName == null ? that.ArrivalStationName() == null : this.ArrivalStationName.equals(that.ArrivalStationName()))
           && (this.ArrivalTransportStationId == null ? that.ArrivalTransportStationId() == null : this.ArrivalTransportStationId.equals(that.ArrivalTransportStationId()))
           && (this.Combined == null ? that.Combined() == null : this.Combined.equals(that.Combined()))
           && (this.DepartureStationName == null ? that.DepartureStationName() == null : this.DepartureStationName.equals(that.DepartureStationName()))
           && (this.DepartureTransportStationId == null ? that.DepartureTransportStationId() == null : this.DepartureTransportStationId.equals(that.DepartureTransportStationId()))
           && (this.TransportLineId == null ? that.TransportLineId() == null : this.TransportLineId.equals(that.TransportLineId()))
           && (this.TransportLineName == null ? that.TransportLineName() == null : this.TransportLineName.equals(that.TransportLineName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combined is hashed with Boolean.hashCode, which gives 1231 for true and 1237 for false,
    // while null adds 0, so the three states usually hash apart; each step multiplies by 1000003
    // first, and any overflow wraps silently as int arithmetic.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (ArrivalStationName == null) ? 0 : this.ArrivalStationName.hashCode();
    h$ *= 1000003;
    h$ ^= (ArrivalTransportStationId == null) ? 0 : this.ArrivalTransportStationId.hashCode();
    h$ *= 1000003;
    h$ ^= (Combined == null) ? 0 : this.Combined.hashCode();
    h$ *= 1000003;
    h$ ^= (DepartureStationName == null) ? 0 : this.DepartureStationName.hashCode();
    h$ *= 1000003;
    h$ ^= (DepartureTransportStationId == null) ? 0 : this.DepartureTransportStationId.hashCode();
    h$ *= 1000003;
    h$ ^= (TransportLineId == null) ? 0 : this.TransportLineId.hashCode();
    h$ *= 1000003;
    h$ ^= (TransportLineName == null) ? 0 : this.TransportLineName.hashCode();
    return h$;
  }

  /**
   * The public fields mirror the setters, so assigning a field directly has the same effect as
   * calling its setter.
   */
  public static class TransportDistanceDetailsBuilder extends TransportDistanceDetails.Builder {
    public String ArrivalStationName;
    public String ArrivalTransportStationId;
    public Boolean Combined;
    public String DepartureStationName;
    public String DepartureTransportStationId;
    public String TransportLineId;
    public String TransportLineName;
    public TransportDistanceDetailsBuilder() {
    }
    @Override
    public TransportDistanceDetails.Builder setArrivalStationName(@Nullable String ArrivalStationName) {
      this.ArrivalStationName = ArrivalStationName;
      return this;
    }
    @Override
    public TransportDistanceDetails.Builder setArrivalTransportStationId(@Nullable String ArrivalTransportStationId) {
      this.ArrivalTransportStationId = ArrivalTransportStationId;
      return this;
    }
    @Override
    public TransportDistanceDetails.Builder setCombined(@Nullable Boolean Combined) {
      this.Combined = Combined;
      return this;
    }
    @Override
    public TransportDistanceDetails.Builder setDepartureStationName(@Nullable String DepartureStationName) {
      this.DepartureStationName = DepartureStationName;
      return this;
    }
    @Override
    public TransportDistanceDetails.Builder setDepartureTransportStationId(@Nullable String DepartureTransportStationId) {
      this.DepartureTransportStationId = DepartureTransportStationId;
      return this;
    }
    @Override
    public TransportDistanceDetails.Builder setTransportLineId(@Nullable String TransportLineId) {
      this.TransportLineId = TransportLineId;
      return this;
    }
    @Override
    public TransportDistanceDetails.Builder setTransportLineName(@Nullable String TransportLineName) {
      this.TransportLineName = TransportLineName;
      return this;
    }
    @Override
    public TransportDistanceDetails build() {
      return new AutoValue_TransportDistanceDetails(
          this.ArrivalStationName,
          this.ArrivalTransportStationId,
          this.Combined,
          this.DepartureStationName,
          this.DepartureTransportStationId,
          this.TransportLineId,
          this.TransportLineName);
    }
  }

}

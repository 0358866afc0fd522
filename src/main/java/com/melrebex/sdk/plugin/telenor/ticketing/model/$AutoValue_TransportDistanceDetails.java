/*
 * Holds seven nullable attributes of a transport leg: departure and arrival station names and ids,
 * a line id and name, and a combined flag. The fields are fixed after construction, and equals,
 * hashCode and toString all use them in the constructor's order. TransportDistanceDetailsBuilder
 * collects the same seven fields through chained setters, and its build call passes them by
 * position to an AutoValue_TransportDistanceDetails constructor, so the argument order there must
 * match the constructor's parameter order.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import androidx.annotation.Nullable;

abstract class $AutoValue_TransportDistanceDetails extends TransportDistanceDetails {

  private final String arrivalStationName;
  private final String arrivalTransportStationId;
  /**
   * Boxed so that an unknown flag can be null, which equals and hashCode both keep apart from
   * false.
   */
  private final Boolean combined;
  private final String departureStationName;
  private final String departureTransportStationId;
  private final String transportLineId;
  private final String transportLineName;

  /**
   * Parameters arrive by position; since six are Strings, swapping two in a call still compiles
   * but stores them under the wrong names, so callers such as build must keep this exact order.
   */
  public $AutoValue_TransportDistanceDetails(
      @Nullable String arrivalStationName,
      @Nullable String arrivalTransportStationId,
      @Nullable Boolean combined,
      @Nullable String departureStationName,
      @Nullable String departureTransportStationId,
      @Nullable String transportLineId,
      @Nullable String transportLineName) {
    this.arrivalStationName = arrivalStationName;
    this.arrivalTransportStationId = arrivalTransportStationId;
    this.combined = combined;
    this.departureStationName = departureStationName;
    this.departureTransportStationId = departureTransportStationId;
    this.transportLineId = transportLineId;
    this.transportLineName = transportLineName;
  }

  @Nullable
  @Override
  public String arrivalStationName() {
    return arrivalStationName;
  }

  @Nullable
  @Override
  public String arrivalTransportStationId() {
    return arrivalTransportStationId;
  }

  @Nullable
  @Override
  public Boolean combined() {
    return combined;
  }

  @Nullable
  @Override
  public String departureStationName() {
    return departureStationName;
  }

  @Nullable
  @Override
  public String departureTransportStationId() {
    return departureTransportStationId;
  }

  @Nullable
  @Override
  public String transportLineId() {
    return transportLineId;
  }

  @Nullable
  @Override
  public String transportLineName() {
    return transportLineName;
  }

  @Override
  public String toString() {
    // Fields print in declaration order, and a null field shows as the text null, e.g.
    // TransportDistanceDetails{arrivalStationName=null, ...}.
    return "TransportDistanceDetails{"
        + "arrivalStationName=" + arrivalStationName + ", "
        + "arrivalTransportStationId=" + arrivalTransportStationId + ", "
        + "combined=" + combined + ", "
        + "departureStationName=" + departureStationName + ", "
        + "departureTransportStationId=" + departureTransportStationId + ", "
        + "transportLineId=" + transportLineId + ", "
        + "transportLineName=" + transportLineName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TransportDistanceDetails) {
      TransportDistanceDetails that = (TransportDistanceDetails) o;
      // Accepts any TransportDistanceDetails and reads the other object through its accessors;
      // fields are compared with equals, nulls match only nulls, and evaluation stops at the first
      // mismatch.
      return ((this.arrivalStationName == null) ? (that.arrivalStationName() == null) : this.arrivalStationName.equals(that.arrivalStationName()))
           && ((this.arrivalTransportStationId == null) ? (that.arrivalTransportStationId() == null) : this.arrivalTransportStationId.equals(that.arrivalTransportStationId()))
           && ((this.combined == null) ? (that.combined() == null) : this.combined.equals(that.combined()))
           && ((this.departureStationName == null) ? (that.departureStationName() == null) : this.departureStationName.equals(that.departureStationName()))
           && ((this.departureTransportStationId == null) ? (that.departureTransportStationId() == null) : this.departureTransportStationId.equals(that.departureTransportStationId()))
           && ((this.transportLineId == null) ? (that.transportLineId() == null) : this.transportLineId.equals(that.transportLineId()))
           && ((this.transportLineName == null) ? (that.transportLineName() == null) : this.transportLineName.equals(that.transportLineName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step XORs one field's hash into h and multiplies by 1000003 before the next field, so
    // position matters: two objects with departure and arrival names swapped will usually hash
    // differently. Overflow of the int multiplication wraps silently.
    int h = 1000003;
    h ^= (arrivalStationName == null) ? 0 : arrivalStationName.hashCode();
    h *= 1000003;
    h ^= (arrivalTransportStationId == null) ? 0 : arrivalTransportStationId.hashCode();
    h *= 1000003;
    // Boolean.hashCode gives 1231 for true and 1237 for false, while null adds 0, so the three
    // states of combined feed different values.
    h ^= (combined == null) ? 0 : combined.hashCode();
    h *= 1000003;
    h ^= (departureStationName == null) ? 0 : departureStationName.hashCode();
    h *= 1000003;
    h ^= (departureTransportStationId == null) ? 0 : departureTransportStationId.hashCode();
    h *= 1000003;
    h ^= (transportLineId == null) ? 0 : transportLineId.hashCode();
    h *= 1000003;
    h ^= (transportLineName == null) ? 0 : transportLineName.hashCode();
    return h;
  }

  /**
   * Public fields hold whatever the setters or direct writes put there; nothing is validated, and
   * one builder can yield several values, each taken from its state at the time of that build.
   */
  public static class TransportDistanceDetailsBuilder extends TransportDistanceDetails.TransportDistanceDetailsBuilder {
    public String arrivalStationName;
    public String arrivalTransportStationId;
    public Boolean combined;
    public String departureStationName;
    public String departureTransportStationId;
    public String transportLineId;
    public String transportLineName;
    @Override
    public TransportDistanceDetails.TransportDistanceDetailsBuilder setArrivalStationName(@Nullable String arrivalStationName) {
      this.arrivalStationName = arrivalStationName;
      return this;
    }
    @Override
    public TransportDistanceDetails.TransportDistanceDetailsBuilder setArrivalTransportStationId(@Nullable String arrivalTransportStationId) {
      this.arrivalTransportStationId = arrivalTransportStationId;
      return this;
    }
    @Override
    public TransportDistanceDetails.TransportDistanceDetailsBuilder setCombined(@Nullable Boolean combined) {
      this.combined = combined;
      return this;
    }
    @Override
    public TransportDistanceDetails.TransportDistanceDetailsBuilder setDepartureStationName(@Nullable String departureStationName) {
      this.departureStationName = departureStationName;
      return this;
    }
    @Override
    public TransportDistanceDetails.TransportDistanceDetailsBuilder setDepartureTransportStationId(@Nullable String departureTransportStationId) {
      this.departureTransportStationId = departureTransportStationId;
      return this;
    }
    @Override
    public TransportDistanceDetails.TransportDistanceDetailsBuilder setTransportLineId(@Nullable String transportLineId) {
      this.transportLineId = transportLineId;
      return this;
    }
    @Override
    public TransportDistanceDetails.TransportDistanceDetailsBuilder setTransportLineName(@Nullable String transportLineName) {
      this.transportLineName = transportLineName;
      return this;
    }
    @Override
    public TransportDistanceDetails build() {
      // The seven values must follow the constructor's parameter order exactly; reordering two
      // Strings here would compile and silently swap them.
      return new AutoValue_TransportDistanceDetails(
          this.arrivalStationName,
          this.arrivalTransportStationId,
          this.combined,
          this.departureStationName,
          this.departureTransportStationId,
          this.transportLineId,
          this.transportLineName);
    }
  }

}

/*
 * Describes the outcome of a parking start. The Builder collects a result code and the parking
 * fields, and build() passes itself to the constructor. The constructor copies every field and
 * runs the empty and null checks on them only when the result is 0. All fields are final, so a
 * built notification cannot be changed afterwards.
 */
package com.talrimex.telenormywallet;

public final class ParkingStartNotification extends ParkingNotification {

  public final String zoneId;
  public final String carLicensePlate;
  public final String parkingTrxId;
  public final String city;
  public final ParkingStartedData parkingStartedData;

  @Override public String toString() {
    return "ParkingStartNotif [mZoneId="
        + zoneId
        + ", mCarLicensePlate="
        + carLicensePlate
        + ", mParkingTrxId="
        + parkingTrxId
        + ", mCity="
        + city
        + ", mParkingStartedData="
        + parkingStartedData
        + ", mResult="
        + result
        + "]";
  }

  public ParkingStartNotification(Builder builder) {
    // The result code goes to the ParkingNotification superclass, and the check below reads it
    // back through the inherited result field.
    super(Builder.getResult(builder));
    this.zoneId = Builder.getZoneId(builder);
    this.carLicensePlate = Builder.getCarLicensePlate(builder);
    this.parkingTrxId = Builder.getParkingTrxId(builder);
    this.city = Builder.getCity(builder);
    this.parkingStartedData = Builder.getParkingStartedData(builder);

    // A nonzero result skips every check, so a failure notice may carry null fields. Zone, plate
    // and transaction id get the empty check, while city and started data get only the null check.
    if (result == 0) {
      Preconditions3.checkNotEmpty(zoneId);
      Preconditions3.checkNotEmpty(carLicensePlate);
      Preconditions3.checkNotEmpty(parkingTrxId);
      Preconditions3.checkNotNull(city);
      Preconditions3.checkNotNull(parkingStartedData);
    }
  }

  /**
   * This is a mutable holder that the constructor reads. Its fields start as null and result
   * starts at 0, so a builder whose setResult is never called is validated as if the start
   * succeeded.
   */
  public static final class Builder {

    public int result;
    public String zoneId;
    public String carLicensePlate;
    public String parkingTrxId;
    public String city;
    public ParkingStartedData parkingStartedData;

    /**
     * The constructor reads the builder's fields through these static getters.
     */
    public static int getResult(Builder instance) {
      return instance.result;
    }

    public static String getZoneId(Builder instance) {
      return instance.zoneId;
    }

    public static String getCarLicensePlate(Builder instance) {
      return instance.carLicensePlate;
    }

    public static String getParkingTrxId(Builder instance) {
      return instance.parkingTrxId;
    }

    public static String getCity(Builder instance) {
      return instance.city;
    }

    public static ParkingStartedData getParkingStartedData(Builder instance) {
      return instance.parkingStartedData;
    }

    public Builder setResult(int result) {
      this.result = result;
      return this;
    }

    public Builder setParkingStartedData(ParkingStartedData parkingStartedData) {
      this.parkingStartedData = parkingStartedData;
      return this;
    }

    public Builder setZoneId(String zoneId) {
      this.zoneId = zoneId;
      return this;
    }

    public ParkingStartNotification build() {
      return new ParkingStartNotification(this);
    }

    public Builder setCarLicensePlate(String carLicensePlate) {
      this.carLicensePlate = carLicensePlate;
      return this;
    }

    public Builder setParkingTrxId(String parkingTrxId) {
      this.parkingTrxId = parkingTrxId;
      return this;
    }

    public Builder setCity(String city) {
      this.city = city;
      return this;
    }
  }
}

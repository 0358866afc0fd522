/*
 * Holds an immutable latitude, longitude and accuracy for a payment. These are filled through the
 * mutable GeoPositionBuilder, whose setters chain and whose build copies the current values.
 */
package com.talrimex.telenormywallet;

/**
 * Geolocation information for a payment.
 *
 */
@Deprecated
public class PaymentInfo {

    public final double latitude;
    public final double longitude;
    public final float accuracy;

    /**
     * The builder's fields are copied, so later setter calls on the same builder leave this
     * instance unchanged.
     */
    public PaymentInfo(GeoPositionBuilder geoPosition) {
        latitude = geoPosition.latitude;
        longitude = geoPosition.longitude;
        accuracy = geoPosition.accuracy;
    }

    public static final class GeoPositionBuilder {
        public double latitude;
        public double longitude;
        public float accuracy;

        /**
         * Fields never set stay 0 and are copied as 0.
         */
        public GeoPositionBuilder() {
        }

        public PaymentInfo build() {
            return new PaymentInfo(this);
        }

        public GeoPositionBuilder setAccuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public GeoPositionBuilder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public GeoPositionBuilder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }
    }
}

/*
 * Holds an immutable point of latitude, longitude and altitude, filled through a mutable Builder
 * whose setters return the builder so calls can be chained. build() copies the three values into a
 * new GeoPoint, and any value left unset stays at zero.
 */
package com.talrimex.telenormywallet;

public class GeoPoint {

	public final double latitude;
	public final double longitude;
	public final float altitude;

	/**
	 * Reads the builder through its static getters once, so later changes to the same builder do
	 * not alter this point.
	 */
	public GeoPoint(GeoPoint.Builder builder) {
		this.latitude = GeoPoint.Builder.getLatitude(builder);
		this.longitude = GeoPoint.Builder.getLongitude(builder);
		this.altitude = GeoPoint.Builder.getAltitude(builder);
	}

	public static final class Builder {

		public double latitude;
		public double longitude;
		public float altitude;

		public Builder() {
		}

		public GeoPoint.Builder setLatitude(double inValue) {
			this.latitude = inValue;
			return this;
		}

		public GeoPoint.Builder setLongitude(double inValue) {
			this.longitude = inValue;
			return this;
		}

		public GeoPoint.Builder setAltitude(float inValue) {
			this.altitude = inValue;
			return this;
		}

		public static double getLatitude(GeoPoint.Builder inBuilder) {
			return inBuilder.latitude;
		}

		public static double getLongitude(GeoPoint.Builder inBuilder) {
			return inBuilder.longitude;
		}

		public static float getAltitude(GeoPoint.Builder inBuilder) {
			return inBuilder.altitude;
		}

		public GeoPoint build() {
			return new GeoPoint(this);
		}
	}
}

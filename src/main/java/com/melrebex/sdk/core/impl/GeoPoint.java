/*
 * Immutable location fix holding latitude, longitude and an accuracy value. The values are copied
 * once from a mutable fluent Builder, so later changes to the builder do not affect a point
 * already built.
 */
package com.melrebex.sdk.core.impl;

public class GeoPoint {

	public final double latitude;

	public final double longitude;

	public final float accuracy;

	/**
	 * Fields never set on the builder come through as 0.0, so an unset position reads as latitude
	 * zero, longitude zero.
	 */
	public GeoPoint(Builder builder) {
		this.latitude = Builder.getLatitude(builder);
		this.longitude = Builder.getLongitude(builder);
		this.accuracy = Builder.getAccuracy(builder);
	}

	public static final class Builder {

		public double latitude;

		public double longitude;

		public float accuracy;

		public static double getLatitude(Builder builder) {
			return builder.latitude;
		}

		public static double getLongitude(Builder builder) {
			return builder.longitude;
		}

		public static float getAccuracy(Builder builder) {
			return builder.accuracy;
		}

		public Builder setLatitude(double latitude) {
			this.latitude = latitude;
			return Builder.this;
		}

		public Builder setAccuracy(float accuracy) {
			this.accuracy = accuracy;
			return Builder.this;
		}

		public GeoPoint build() {
			return new GeoPoint(Builder.this);
		}

		public Builder setLongitude(double longitude) {
			this.longitude = longitude;
			return Builder.this;
		}
	}
}

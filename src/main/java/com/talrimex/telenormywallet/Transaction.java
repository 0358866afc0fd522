/*
 * Immutable, serializable record of a vignette bought for a vehicle. Because the constructor is
 * private, it can only be set through its Builder. Each builder setter returns the builder, and
 * build copies the five values into final fields; any value left unset is null.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.nmfr.Vehicle;
import com.melrebex.sdk.plugin.nmfr.VignetteType;

import java.io.Serializable;
import java.util.Date;

/**
 * A mobile vignette bought for a vehicle: its type, validity (createdAt to updatedAt) and vignette
 * number (note), built only through Builder (VignetteMapper.toTransaction).
 */
public class Transaction implements Serializable {

	/**
	 * A fixed id keeps stored forms readable while the fields stay the same; serializing also
	 * needs the held Vehicle and VignetteType to be serializable.
	 */
	private static final long serialVersionUID = 1L;

	public final Vehicle mVehicle;
	public final VignetteType mVignetteType;
	public final Date mCreatedAt;
	public final Date mUpdatedAt;
	public final String mNote;

	private Transaction(Builder builder) {
		mVehicle = builder.vehicle;
		mVignetteType = builder.vignetteType;
		mCreatedAt = builder.createdAt;
		mUpdatedAt = builder.updatedAt;
		mNote = builder.note;
	}

	public static final class Builder {

		private Vehicle vehicle;
		private VignetteType vignetteType;
		private Date createdAt;
		private Date updatedAt;
		private String note;

		public Transaction build() {
			return new Transaction(this);
		}

		public Builder vehicle(Vehicle vehicle) {
			this.vehicle = vehicle;
			return this;
		}

		public Builder vignetteType(VignetteType vignetteType) {
			this.vignetteType = vignetteType;
			return this;
		}

		public Builder createdAt(Date createdAt) {
			this.createdAt = createdAt;
			return this;
		}

		public Builder updatedAt(Date updatedAt) {
			this.updatedAt = updatedAt;
			return this;
		}

		public Builder note(String note) {
			this.note = note;
			return this;
		}
	}
}

/*
 * Records one past vignette purchase as an immutable value with its row id, built through the
 * nested builder the same way as Vignette. VignetteHistoryRepository creates these from stored
 * rows in toItem and writes their fields back in saveItem.
 */
package com.melrebex.app.vignette.data;

import com.melrebex.app.vehicle.LicensePlate;
import com.talrimex.telenormywallet.Preconditions3;

import java.io.Serializable;
import java.util.Date;

public class VignetteHistoryItem implements Serializable {
	private static final long serialVersionUID = 1L;
	public final int mId;
	public final LicensePlate mLicensePlate;
	public final VehicleType mVehicleType;
	public final VignetteType mVignetteType;
	public final Date mVignetteValidityStart;
	public final Date mPurchaseTime;

	/**
	 * The id is a primitive taken as is, 0 when setId is never called; the plate, types, validity
	 * start and purchase time all go through Preconditions3.checkNotNull.
	 */
	private VignetteHistoryItem(VignetteHistoryItemBuilder builder) {
		mId = VignetteHistoryItemBuilder.getId(builder);
		mLicensePlate = Preconditions3.checkNotNull(VignetteHistoryItemBuilder.getLicensePlate(builder));
		mVehicleType = Preconditions3.checkNotNull(VignetteHistoryItemBuilder.getVehicleType(builder));
		mVignetteType = Preconditions3.checkNotNull(VignetteHistoryItemBuilder.getVignetteType(builder));
		mVignetteValidityStart = Preconditions3.checkNotNull(VignetteHistoryItemBuilder.getValidityStart(builder));
		mPurchaseTime = Preconditions3.checkNotNull(VignetteHistoryItemBuilder.getPurchaseTime(builder));
	}

	/**
	 * Setters store into public fields and return this; each build() call reads the current field
	 * values into a new item.
	 */
	public static final class VignetteHistoryItemBuilder {
		public int id;
		public LicensePlate licensePlate;
		public VehicleType vehicleType;
		public VignetteType vignetteType;
		public Date validityStart;
		public Date purchaseTime;

		/**
		 * saveItem ignores this id and matches rows by plate, vignette type and validity start, so
		 * the id matters only for items read back from storage.
		 */
		public VignetteHistoryItemBuilder setId(int id) {
			this.id = id;
			return this;
		}

		public VignetteHistoryItemBuilder setLicensePlate(LicensePlate licensePlate) {
			this.licensePlate = licensePlate;
			return this;
		}

		public VignetteHistoryItemBuilder setVehicleType(VehicleType vehicleType) {
			this.vehicleType = vehicleType;
			return this;
		}

		public VignetteHistoryItemBuilder setVignetteType(VignetteType vignetteType) {
			this.vignetteType = vignetteType;
			return this;
		}

		/**
		 * Becomes mVignetteValidityStart; toItem passes the purchase time here when the row has no
		 * validity start.
		 */
		public VignetteHistoryItemBuilder setValidityStart(Date usageTime) {
			this.validityStart = usageTime;
			return this;
		}

		public VignetteHistoryItemBuilder setPurchaseTime(Date purchaseTime) {
			this.purchaseTime = purchaseTime;
			return this;
		}

		public VignetteHistoryItem build() {
			return new VignetteHistoryItem(this);
		}

		public static int getId(VignetteHistoryItemBuilder builder) {
			return builder.id;
		}

		public static LicensePlate getLicensePlate(VignetteHistoryItemBuilder builder) {
			return builder.licensePlate;
		}

		public static VehicleType getVehicleType(VignetteHistoryItemBuilder builder) {
			return builder.vehicleType;
		}

		public static VignetteType getVignetteType(VignetteHistoryItemBuilder builder) {
			return builder.vignetteType;
		}

		public static Date getValidityStart(VignetteHistoryItemBuilder builder) {
			return builder.validityStart;
		}

		public static Date getPurchaseTime(VignetteHistoryItemBuilder builder) {
			return builder.purchaseTime;
		}
	}
}

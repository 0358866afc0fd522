/*
 * Immutable description of one purchasable vignette: its id, validity period, vehicle category,
 * cost and the window in which it can be bought. Instances come only from the nested Builder,
 * whose setters record values in any order and whose build() passes the builder to the private
 * constructor. The constructor reads each builder field once, so reassigning a builder field after
 * build() does not change objects already built.
 */
package com.melrebex.sdk.plugin.nmfr;

import com.talrimex.telenormywallet.MelrebexUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class VignetteType implements Serializable {

	private static final long serialVersionUID = 1L;

	public final int mId;

	public final VignetteValidityPeriod mValidityPeriod;
	public final VignetteCategory mCategory;
	public final BigDecimal mCost;

	public final Date mPurchaseValidityStart;

	public final Date mPurchaseValidityEnd;

	/**
	 * Every field except the primitive id goes through MelrebexUtils.requireNonNull, and this is
	 * the only place they are checked, since the setters accept null.
	 */
	private VignetteType(Builder builder) {
		mId = builder.id;
		mValidityPeriod = MelrebexUtils.requireNonNull(builder.validityPeriod);
		mCategory = MelrebexUtils.requireNonNull(builder.category);
		mCost = MelrebexUtils.requireNonNull(builder.cost);
		mPurchaseValidityStart = MelrebexUtils.requireNonNull(builder.purchaseValidityStart);
		mPurchaseValidityEnd = MelrebexUtils.requireNonNull(builder.purchaseValidityEnd);
	}

	public static final class Builder {

		/**
		 * Stays 0 when id() is never called, and nothing here rejects that value.
		 */
		private int id;
		private VignetteValidityPeriod validityPeriod;
		private VignetteCategory category;
		private BigDecimal cost;
		private Date purchaseValidityStart;
		private Date purchaseValidityEnd;

		public VignetteType build() {
			return new VignetteType(this);
		}

		public Builder category(VignetteCategory category) {
			this.category = category;
			return this;
		}

		public Builder cost(BigDecimal cost) {
			this.cost = cost;
			return this;
		}

		public Builder id(int id) {
			this.id = id;
			return this;
		}

		public Builder purchaseValidityEnd(Date purchaseValidityEnd) {
			this.purchaseValidityEnd = purchaseValidityEnd;
			return this;
		}

		public Builder purchaseValidityStart(Date purchaseValidityStart) {
			this.purchaseValidityStart = purchaseValidityStart;
			return this;
		}

		public Builder validityPeriod(VignetteValidityPeriod validityPeriod) {
			this.validityPeriod = validityPeriod;
			return this;
		}

	}

}

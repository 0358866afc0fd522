/*
 * Holds an immutable snapshot of the single current vignette purchase, built through the nested
 * builder whose public fields collect values before build() hands them to the private constructor.
 * The repository fills one from its stored row, and since every field is final, a changed purchase
 * means a new instance from a fresh builder.
 */
package com.melrebex.app.vignette.data;

import com.talrimex.telenormywallet.Preconditions3;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CurrentPurchase implements Serializable {
	private static final long serialVersionUID = 1L;

	public final boolean mIsDirty;
	public final PurchaseState mState;
	public final Vignette mVignette;
	public final Date mTimestamp;
	public final BigDecimal mAmount;
	public final String mMessage;
	public final boolean mIsSuccessful;
	public final String mOpaqueData;

	/**
	 * Copies each builder field once; only the state and timestamp go through
	 * Preconditions3.checkNotNull. Vignette, amount, message and opaque data are taken as given
	 * and may be null, and the two booleans read false when their setters were never called.
	 */
	private CurrentPurchase(CurrentPurchaseBuilder builder) {
		mIsDirty = CurrentPurchaseBuilder.getDirty(builder);
		mState = Preconditions3.checkNotNull(CurrentPurchaseBuilder.getState(builder));
		mVignette = CurrentPurchaseBuilder.getVignette(builder);
		mTimestamp = Preconditions3.checkNotNull(CurrentPurchaseBuilder.getTimestamp(builder));
		mAmount = CurrentPurchaseBuilder.getAmount(builder);
		mMessage = CurrentPurchaseBuilder.getMessage(builder);
		mIsSuccessful = CurrentPurchaseBuilder.getSuccessful(builder);
		mOpaqueData = CurrentPurchaseBuilder.getOpaqueData(builder);
	}

	/**
	 * Each setter returns the same builder so calls chain. build() reads the fields at call time,
	 * so building again after more setter calls gives a second purchase carrying the later values.
	 */
	public final static class CurrentPurchaseBuilder {
		public boolean dirty;
		public PurchaseState state;
		public Vignette vignette;
		public Date timestamp;
		public BigDecimal amount;
		public String mErrorMessage;
		public boolean mIsSuccess;
		public String opaqueData;

		public CurrentPurchaseBuilder setDirty(boolean dirty) {
			this.dirty = dirty;
			return this;
		}

		public CurrentPurchaseBuilder setState(PurchaseState state) {
			this.state = state;
			return this;
		}

		public CurrentPurchaseBuilder setVignette(Vignette vignette) {
			this.vignette = vignette;
			return this;
		}

		public CurrentPurchaseBuilder setTimestamp(Date timestamp) {
			this.timestamp = timestamp;
			return this;
		}

		public CurrentPurchaseBuilder setAmount(BigDecimal amount) {
			this.amount = amount;
			return this;
		}

		/**
		 * The message setter writes mErrorMessage, which getMessage reads back and the built
		 * purchase exposes as mMessage.
		 */
		public CurrentPurchaseBuilder setMessage(String errorMessage) {
			this.mErrorMessage = errorMessage;
			return this;
		}

		public CurrentPurchaseBuilder setSuccessful(boolean isSuccess) {
			this.mIsSuccess = isSuccess;
			return this;
		}

		public CurrentPurchaseBuilder setOpaqueData(String opaqueData) {
			this.opaqueData = opaqueData;
			return this;
		}

		public CurrentPurchase build() {
			return new CurrentPurchase(this);
		}

		/**
		 * These static getters take the builder as an argument and are what the private
		 * constructor reads through.
		 */
		public static boolean getDirty(CurrentPurchaseBuilder builder) {
			return builder.dirty;
		}

		public static PurchaseState getState(CurrentPurchaseBuilder builder) {
			return builder.state;
		}

		public static Vignette getVignette(CurrentPurchaseBuilder builder) {
			return builder.vignette;
		}

		public static Date getTimestamp(CurrentPurchaseBuilder builder) {
			return builder.timestamp;
		}

		public static BigDecimal getAmount(CurrentPurchaseBuilder builder) {
			return builder.amount;
		}

		public static String getMessage(CurrentPurchaseBuilder builder) {
			return builder.mErrorMessage;
		}

		public static boolean getSuccessful(CurrentPurchaseBuilder builder) {
			return builder.mIsSuccess;
		}

		public static String getOpaqueData(CurrentPurchaseBuilder builder) {
			return builder.opaqueData;
		}
	}
}

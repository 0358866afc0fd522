/*
 * Immutable invoice record holding the invoice number, a payable flag, creation and due dates, the
 * coverage period and the total amount. It is assembled through the nested Builder, whose setters
 * only store values in any order. build() passes the builder to the private constructor, where all
 * checks happen. Every field except the payable flag goes through a MelrebexUtils check there.
 */
package com.melrebex.sdk.plugin.telenor.payments;

import com.talrimex.telenormywallet.MelrebexUtils;

import com.talrimex.telenormywallet.Checks;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class Bill implements Serializable {

	private static final long serialVersionUID = 1L;

	public final String mInvoiceNumber;
	public final boolean mIsPayable;
	public final Date mCreationDate;
	public final Date mDueDate;
	public final Date mCoverageStartDate;
	public final Date mCoverageEndDate;
	public final BigDecimal mTotalAmount;
	
	private Bill(Builder builder) {
		// The invoice number goes through requireNotEmpty, a different call from the
		// requireNonNull used for the dates and the amount.
		mInvoiceNumber = MelrebexUtils.requireNotEmpty(builder.invoiceNumber);
		mIsPayable = builder.payable;
		mCreationDate = MelrebexUtils.requireNonNull(builder.creationDate);
		mDueDate = MelrebexUtils.requireNonNull(builder.dueDate);
		mCoverageStartDate = MelrebexUtils.requireNonNull(builder.coverageStartDate);
		mCoverageEndDate = MelrebexUtils.requireNonNull(builder.coverageEndDate);
		mTotalAmount = MelrebexUtils.requireNonNull(builder.totalAmount);
	}

	public static final class Builder {

		private String invoiceNumber;
		/**
		 * Left false unless payable(true) is called, so a bill counts as not payable by default.
		 */
		private boolean payable;
		private Date creationDate;
		private Date dueDate;
		private Date coverageStartDate;
		private Date coverageEndDate;
		private BigDecimal totalAmount;

		public Builder coverageEndDate(Date coverageEndDate) {
			this.coverageEndDate = coverageEndDate;
			return this;
		}

		public Builder coverageStartDate(Date coverageStartDate) {
			this.coverageStartDate = coverageStartDate;
			return this;
		}

		public Builder creationDate(Date creationDate) {
			this.creationDate = creationDate;
			return this;
		}

		public Builder dueDate(Date dueDate) {
			this.dueDate = dueDate;
			return this;
		}

		public Builder invoiceNumber(String invoiceNumber) {
			this.invoiceNumber = invoiceNumber;
			return this;
		}

		public Builder payable(boolean payable) {
			this.payable = payable;
			return this;
		}

		public Builder totalAmount(BigDecimal totalAmount) {
			this.totalAmount = totalAmount;
			return this;
		}

		/**
		 * Can be called repeatedly; each call builds a new Bill from the builder's current values.
		 */
		public Bill build() {
			return new Bill(this);
		}

	}

}

/*
 * Immutable snapshot of the purchase in progress, assembled through the nested builder. Callers
 * set values on CurrentPurchaseBuilder, and build() hands the builder to the private constructor,
 * which copies each value into a public final field. State and timestamp are passed through
 * checkNotNull; the rest, including the Lotto, may be left unset.
 */
package com.melrebex.app.lotto.data;

import com.talrimex.telenormywallet.MelrebexUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CurrentPurchase implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each setter returns the builder itself so calls can chain; a field that is never set stays
     * false or null.
     */
    public static final class CurrentPurchaseBuilder {
        private boolean isDirty;
        private PurchaseState state;
        private Lotto mLotto;
        private Date timestamp;
        private BigDecimal amount;
        private String message;
        private boolean successful;
        private String opaqueData;

        public CurrentPurchaseBuilder setAmount(BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        /**
         * Can be called more than once; each call reads the builder's current values into a new
         * object.
         */
        public CurrentPurchase build() {
            return new CurrentPurchase(this);
        }

        public CurrentPurchaseBuilder setIsDirty(boolean isDirty) {
            this.isDirty = isDirty;
            return this;
        }

        public CurrentPurchaseBuilder setSuccessful(boolean successful) {
            this.successful = successful;
            return this;
        }

        public CurrentPurchaseBuilder setLotto(Lotto lotto) {
            mLotto = lotto;
            return this;
        }

        public CurrentPurchaseBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public CurrentPurchaseBuilder setOpaqueData(String opaqueData) {
            this.opaqueData = opaqueData;
            return this;
        }

        public CurrentPurchaseBuilder setState(PurchaseState state) {
            this.state = state;
            return this;
        }

        public CurrentPurchaseBuilder setTimestamp(Date timestamp) {
            this.timestamp = timestamp;
            return this;
        }
    }

    public final boolean mIsDirty;
    public final PurchaseState mState;
    /**
     * Null when the stored row has no numbers, which is how CurrentPurchaseRepository maps it.
     */
    public final Lotto mLotto;
    public final Date mTimestamp;
    public final BigDecimal mAmount;
    public final String mMessage;
    public final boolean mIsSuccessful;
    public final String mOpaqueData;

    /**
     * Values are copied by reference, so the Date and BigDecimal are shared with whoever built
     * them, and the Date can still be mutated even though the field is final.
     */
    private CurrentPurchase(CurrentPurchaseBuilder builder) {
        mIsDirty = builder.isDirty;
        mState = MelrebexUtils.checkNotNull(builder.state);
        mLotto = builder.mLotto;
        mTimestamp = MelrebexUtils.checkNotNull(builder.timestamp);
        mAmount = builder.amount;
        mMessage = builder.message;
        mIsSuccessful = builder.successful;
        mOpaqueData = builder.opaqueData;
    }
}

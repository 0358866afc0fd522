package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;

/**
 * Base of the card limit and balance requests: the card (payment instrument) and the MPIN that
 * authorizes the query.
 */
public abstract class SetCardLimitBase extends BaseRequest {
    /**
     * Holds the payment instrument, not a PIN; the MPIN is authPin.
     */
    public final SenderPaymentInstrument mPin;
    public final MPin authPin;

    public SetCardLimitBase(SetCardLimitBaseBuilder<?> builder) {
        // A request cannot be built unless both the instrument and the MPIN were set on the
        // builder.
        this.mPin = MelrebexUtils.requireNonNull(builder.instrument);
        this.authPin = MelrebexUtils.requireNonNull(builder.mpin);
    }

    /**
     * The unchecked casts hold only while each subclass declares B as itself, so chained setters
     * return the subclass builder.
     */
    @SuppressWarnings("unchecked")
    public static class SetCardLimitBaseBuilder<B extends SetCardLimitBaseBuilder<B>> {
        public SenderPaymentInstrument instrument;
        public MPin mpin;

        public B setInstrument(SenderPaymentInstrument instrument) {
            this.instrument = instrument;
            return (B) this;
        }

        public B setMpin(MPin mpin) {
            this.mpin = mpin;
            return (B) this;
        }
    }

    /** The same builder under the name GetCardLimitsRequest uses. */
    public static class BaseBuilder<B extends BaseBuilder<B>> extends SetCardLimitBaseBuilder<B> {
    }
}

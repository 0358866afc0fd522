/*
 * Holds the inputs for an account balance query, a payment instrument and an MPin. The nested
 * builder collects them through chained setters, and build() passes the builder to the request
 * constructor, which copies both values. Because the instrument is checked at construction,
 * setPaymentInstrument should be called before build().
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;

public class AccountBalanceQueryRequest extends BaseRequest {

    public MsSrvDigest paymentInstrument;
    public MPin mPin;


    public AccountBalanceQueryRequest(AccountBalanceQueryRequestBuilder builder) {
        super();

        // The instrument goes through MelrebexUtils.requireNonNull before it is stored; the mPin is
        // taken as given.
        this.paymentInstrument = MelrebexUtils.requireNonNull(AccountBalanceQueryRequestBuilder.getPaymentInstrument(builder));
        this.mPin = AccountBalanceQueryRequestBuilder.getMPin(builder);
    }

    @Override
    public String toString() {
        // Only the payment instrument appears in this text; the mPin field is left out.
        return "AccountBalanceQueryRequest [PaymentInstrument=" + paymentInstrument + "]";
    }


    public static class AccountBalanceQueryRequestBuilder {
        public MsSrvDigest paymentInstrument;
        public MPin mPin;

        public AccountBalanceQueryRequestBuilder() {
        }

        /**
         * The request constructor reads the builder through these static accessors. Each returns
         * whatever was last set, or null if its setter was never called.
         */
        public static MsSrvDigest getPaymentInstrument(AccountBalanceQueryRequestBuilder builder) {
            return builder.paymentInstrument;
        }

        public static MPin getMPin(AccountBalanceQueryRequestBuilder builder) {
            return builder.mPin;
        }

        /**
         * The setters return the builder itself, so calls can be chained before build().
         */
        public AccountBalanceQueryRequestBuilder setMPin(MPin mPin) {
            this.mPin = mPin;
            return this;
        }

        public AccountBalanceQueryRequestBuilder setPaymentInstrument(MsSrvDigest paymentInstrument) {
            this.paymentInstrument = paymentInstrument;
            return this;
        }

        public AccountBalanceQueryRequest build() {
            return new AccountBalanceQueryRequest(this);
        }

    }
}

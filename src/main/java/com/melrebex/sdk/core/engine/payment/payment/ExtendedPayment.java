/*
 * Adds a surcharge and a merchant name, city and code to BasicPayment, with a builder that extends
 * BasicPaymentBuilder in the same self-typed way. The constructor lets BasicPayment and Payment
 * fill their fields first. copyFrom takes the four fields added here and then passes down the same
 * chain.
 */
package com.melrebex.sdk.core.engine.payment.payment;

import java.math.BigDecimal;

public abstract class ExtendedPayment extends BasicPayment {

    /**
     * Stored as given; the constructor does not combine it with amount, so any total has to be
     * worked out by the caller.
     */
    public final BigDecimal surcharge;
    public final String merchantName;
    public final String merchantCity;
    public final String merchantCode;

    public ExtendedPayment(ExtendedPaymentBuilder<?> builder) {
        super(builder);
        surcharge = ExtendedPaymentBuilder.getSurcharge(builder);
        merchantName = ExtendedPaymentBuilder.getMerchantName(builder);
        merchantCity = ExtendedPaymentBuilder.getMerchantCity(builder);
        merchantCode = ExtendedPaymentBuilder.getMerchantCode(builder);
    }

    /**
     * Unlike BasicPaymentBuilder it is not abstract. T must still be the subclass builder itself
     * for the (T) casts in the setters to hold.
     */
    public static class ExtendedPaymentBuilder<T extends ExtendedPaymentBuilder<T>> extends BasicPaymentBuilder<T> {

        public BigDecimal surcharge;
        public String merchantName;
        public String merchantCity;
        public String merchantCode;

        public static BigDecimal getSurcharge(ExtendedPaymentBuilder builder) {
            return builder.surcharge;
        }

        public static String getMerchantName(ExtendedPaymentBuilder builder) {
            return builder.merchantName;
        }

        public static String getMerchantCity(ExtendedPaymentBuilder builder) {
            return builder.merchantCity;
        }

        public static String getMerchantCode(ExtendedPaymentBuilder builder) {
            return builder.merchantCode;
        }

        public T setSurcharge(BigDecimal surcharge) {
            this.surcharge = surcharge;
            return (T) this;
        }

        public T setMerchantName(String merchantName) {
            this.merchantName = merchantName;
            return (T) this;
        }

        public T setMerchantCity(String merchantCity) {
            this.merchantCity = merchantCity;
            return (T) this;
        }

        public T setMerchantCode(String merchantCode) {
            this.merchantCode = merchantCode;
            return (T) this;
        }

        @Override
        public T copyFrom(Payment payment) {
            // A BasicPayment that is not an ExtendedPayment leaves these four fields as they were,
            // while super.copyFrom still copies the BasicPayment and Payment fields. Values set
            // earlier on this builder therefore remain.
            if (payment != null && payment instanceof ExtendedPayment) {
                ExtendedPayment extendedPayment = (ExtendedPayment) payment;
                surcharge = extendedPayment.surcharge;
                merchantName = extendedPayment.merchantName;
                merchantCity = extendedPayment.merchantCity;
                merchantCode = extendedPayment.merchantCode;
            }
            return super.copyFrom(payment);
        }

    }

}

/*
 * A checked exception holding a payment's int result code, which also goes into the message, e.g.
 * 42 gives "Payment error 42".
 */
package com.melrebex.sdk.core.engine.payment.payment;

/**
 * Indicate that payment has failed.
 */
public class PaymentException extends Exception {

    private static final long serialVersionUID = 1L;
    public final int mResultCode;

    public PaymentException(int resultCode) {
        super("Payment error " + resultCode);
        mResultCode = resultCode;
    }

}

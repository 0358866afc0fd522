/*
 * Payment constraint that holds a single payment instrument string, stored as given; toString
 * prints it and shows null as the text null.
 */
package com.talrimex.telenormywallet;

public class SelectablePaymentInstrumentConstraint extends PaymentConstraint {

    public final String paymentInstrument;

    public SelectablePaymentInstrumentConstraint(String paymentInstrument) {

        this.paymentInstrument = paymentInstrument;
    }

    @Override
    public String toString() {
        return "SelectablePaymentInstrumentConstraint{" +
                "paymentInstrument=" + paymentInstrument +
                '}';
    }
}

package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.Amount;

/**
 * What the payment gateway reports for one MPI on an MPIN-confirmed query (PaymentModule
 * getMpiDetails): its balance and the query's reference.
 */
public class MpiInfo {

    /**
     * Stored as given, with no null check; the getters return the same values as these public
     * fields.
     */
    public final Amount amount;
    public final String reference;

    public MpiInfo(Amount amount, String reference) {
        this.amount = amount;
        this.reference = reference;
    }

    public Amount getAmount() {
        return amount;
    }

    public String getReference() {
        return reference;
    }
}

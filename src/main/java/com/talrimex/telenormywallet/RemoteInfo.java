package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.impl.Amount2;

/**
 * A payment instrument's balance as the payment gateway reports it, with the query's reference.
 */
public class RemoteInfo extends BaseBuilder<RemoteInfo> {

    public final Amount2 amount;
    public final String reference;

    /**
     * Both values are kept as given; nothing is checked, so either may be null.
     */
    public RemoteInfo(Amount2 amount, String reference) {
        this.amount = amount;
        this.reference = reference;
    }

    public Amount2 getAmount() {
        return amount;
    }

    public String getReference() {
        return reference;
    }
}

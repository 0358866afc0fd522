package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.impl.Amount2;

/**
 * What a P2P transfer moves: the amount and its description.
 */
public class PaymentItem {

    public final Amount2 amount;
    public final String description;

    /**
     * Both values are kept as given; nothing is checked or copied.
     */
    public PaymentItem(Amount2 amount, String description) {
        this.amount = amount;
        this.description = description;
    }

    public Amount2 getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }
}

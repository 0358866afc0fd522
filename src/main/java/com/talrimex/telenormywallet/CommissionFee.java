package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.moneysend.model.PaidBy;

/**
 * One fee of a money-send quote (SenderFeeQueryTask's CommissionFee element): the amount and who
 * pays it.
 */
public class CommissionFee {
    /**
     * Neither field is checked; both may be null.
     */
    public final Amount amount;
    public final PaidBy paidBy;

    public CommissionFee(Amount amount, PaidBy paidBy) {
        this.amount = amount;
        this.paidBy = paidBy;
    }

    /**
     * Getters over the public final fields.
     */
    public Amount getAmount() {
        return amount;
    }

    public PaidBy getPaidBy() {
        return paidBy;
    }
}

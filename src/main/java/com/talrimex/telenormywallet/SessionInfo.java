package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.Amount;

import java.util.Date;

/**
 * What MoneySendPaymentHandler.createSession gives back from the sender instrument's balance
 * query (AccountBalanceResponse): the balance (first) and when it was taken (second).
 */
public class SessionInfo {
    public final Amount first;
    public final Date second;

    /**
     * Stored as given; neither value is checked for null.
     */
    public SessionInfo(Amount first, Date second) {
        this.first = first;
        this.second = second;
    }
}

package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.Amount;

import java.math.BigDecimal;

/**
 * The currency exchange of a money-send quote (SenderFeeQueryTask's CurrencyExchange element): the
 * rate and the amounts on the receiver's and the sender's side.
 */
public class CurrencyExchange {
    public final BigDecimal rate;
    public final Amount receiverAmount;
    public final Amount senderAmount;

    /**
     * Nothing is checked, so any of the three may be null.
     */
    public CurrencyExchange(BigDecimal rate, Amount receiverAmount, Amount senderAmount) {
        this.rate = rate;
        this.receiverAmount = receiverAmount;
        this.senderAmount = senderAmount;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public Amount getReceiverAmount() {
        return receiverAmount;
    }

    public Amount getSenderAmount() {
        return senderAmount;
    }
}

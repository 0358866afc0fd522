package com.talrimex.telenormywallet;

/**
 * A request for money from another user (P2P receive): from whom, what, and the card it goes to.
 */
public class TransferRequest {

    /**
     * For a receive, this is the user asked to pay.
     */
    public final Recipient recipient;
    public final PaymentItem paymentItem;
    /**
     * Holds the card the money goes to.
     */
    public final TransferOptions options;

    /**
     * Stores the given objects as they are and checks none of them for null.
     */
    public TransferRequest(Recipient recipient, PaymentItem paymentItem, TransferOptions options) {
        this.recipient = recipient;
        this.paymentItem = paymentItem;
        this.options = options;
    }

    public Recipient getRecipient() {
        return recipient;
    }

    public PaymentItem getPaymentItem() {
        return paymentItem;
    }

    public TransferOptions getOptions() {
        return options;
    }
}

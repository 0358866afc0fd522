package com.talrimex.telenormywallet;

/**
 * An order to send money to another user (P2P send): to whom, what, and the card it is paid from.
 */
public class TransferOrder {

    /**
     * For a send, this is the user who receives the money.
     */
    public final Recipient recipient;
    public final PaymentItem paymentItem;
    /**
     * Holds the card the money is taken from.
     */
    public final TransferOptions options;

    /**
     * Stores the given objects as they are and checks none of them for null.
     */
    public TransferOrder(Recipient recipient, PaymentItem paymentItem, TransferOptions options) {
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

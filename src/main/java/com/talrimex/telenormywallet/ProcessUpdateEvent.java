package com.talrimex.telenormywallet;

/**
 * Posted on the engine's event bus after a stored payment changed (MoneySendPaymentHandler.updatePayment).
 */
public class ProcessUpdateEvent implements LoaderEvent {
    /**
     * Id of the stored payment that changed. The field is final, so a listener cannot alter the
     * event.
     */
    public final int paymentId;

    public ProcessUpdateEvent(int paymentId) {
        this.paymentId = paymentId;
    }
}

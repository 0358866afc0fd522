package com.talrimex.telenormywallet;

/**
 * Told by the payment module when the gateway reports that processes changed state
 * (PaymentMessageHandler's ProcessStateChangeNotification); ProcessProviderModule is the one.
 */
public interface PaymentListener {
    /**
     * One call may carry the state changes of several processes.
     */
    void onProcessStateChange(ProcessStateChangeMessage message);
}

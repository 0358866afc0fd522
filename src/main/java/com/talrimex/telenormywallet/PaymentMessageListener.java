package com.talrimex.telenormywallet;

/**
 * Receives the payment gateway's (MPG) service messages as PaymentMessageHandler parses them
 * (XmlResponseParsers.addListener; PaymentModuleImpl's callback adapter hands the card ones to
 * MpiHandler). The String is the message's correlation id.
 */
public interface PaymentMessageListener {
    /**
     * The correlation id lets the handler tie its reply to this message.
     */
    void onInstallMpiRequest(InstallMpiRequest request, String correlationId) throws Exception;

    void onDeleteMpiRequest(DeleteMpiRequest request, String correlationId) throws Exception;

    void onMpiStateQueryResponse(MpiStateQueryResponse response, String correlationId) throws Exception;

    void onActivateMpiResponse(ActivateMpiResponse response, String correlationId) throws Exception;

    void onBankCardRegistration(BankCardRegistration registration, String correlationId) throws Exception;

    void onDeleteBankCardRegistration(DeleteBankCardResponse response, String correlationId) throws Exception;

    /**
     * Unlike the rest, the syntax error and the process state change get no correlation id.
     */
    void onIncomingSyntaxError(IncomingSyntaxError error) throws Exception;

    void onPayerAuthRequest(PayerAuthRequest request, String correlationId) throws Exception;

    void onProcessStateChange(ProcessStateChangeMessage message) throws Exception;
}

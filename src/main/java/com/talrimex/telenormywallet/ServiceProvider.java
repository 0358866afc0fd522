package com.talrimex.telenormywallet;

/**
 * Hands out the money-send client (MoneySendPaymentHandler) of the payment module; MoneySendGateway
 * asks for it on every call. PaymentModuleImpl is meant to implement it.
 */
public interface ServiceProvider {
    MoneySendPaymentHandler get() throws Exception;
}

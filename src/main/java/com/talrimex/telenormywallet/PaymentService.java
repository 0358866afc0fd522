package com.talrimex.telenormywallet;

/**
 * The UMG payment service (QrPaymentService; CorePackage's session service): starts a QR payment.
 */
public interface PaymentService {
    /**
     * The token goes along with the named request to start the payment.
     */
    SessionConfig initiate(NamedRequest request, String token) throws Exception;
}

package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.impl.RegisterMsisdnRequest;

/**
 * The payment gateway (MPG) behind MobCom, as XmlResponseParsers implements it. Only the operations
 * callers use so far; the payment and card operations of its other callers are to be added here.
 */
public interface MpgService {
    RegisterMsisdnResponse registerMsisdn(RegisterMsisdnRequest request, String serviceId) throws Exception;

    RemoveMsisdnResponse removeMsisdn(String serviceId) throws Exception;
}

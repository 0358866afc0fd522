package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;

/**
 * Signs request data with the user's MPIN key (SignatureProvider).
 */
public interface SignatureProviderApi {
    String signPayload(byte[] data, MPin mPin, String correlationId) throws Exception;
}

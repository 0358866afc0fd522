package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.internal.soap.SoapException;

/**
 * One SOAP operation: how its request is written and how its reply is read.
 */
public interface SoapOperation<Req, Resp> {
    SoapRequest buildRequest(Req request);

    /**
     * Throws SoapException when the reply cannot be read as this operation's result.
     */
    Resp parseResponse(SoapEnvelope response) throws SoapException;
}

/*
 * Runs one SOAP exchange as a Callable. The operation builds a SoapRequest from the typed request,
 * and the client sends it. Calling the returned object yields the envelope, which the operation
 * parses into the typed response.
 */
package com.talrimex.telenormywallet;

import java.util.concurrent.Callable;

public class CallableRequest<ReqType, RespType> implements Callable<RespType> {
    public final HttpClient2 client;
    public final ReqType request;
    public final SoapOperation<ReqType, RespType> converter;

    public CallableRequest(HttpClient2 client, ReqType request, SoapOperation<ReqType, RespType> converter) {
        this.client = client;
        this.request = request;
        this.converter = converter;
    }

    @Override
    public RespType call() throws Exception {
        SoapRequest soapRequest = converter.buildRequest(request);
        // No step catches anything, so an exception from building, sending or parsing leaves call
        // unchanged.
        SoapEnvelope envelope = client.send(soapRequest).call();
        RespType resp = converter.parseResponse(envelope);
        return resp;
    }
}

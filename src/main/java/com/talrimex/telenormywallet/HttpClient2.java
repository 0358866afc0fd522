package com.talrimex.telenormywallet;

/**
 * Sends SOAP requests to one server.
 */
public interface HttpClient2 {
    SoapCall send(SoapRequest request);
}

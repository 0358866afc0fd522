package com.talrimex.telenormywallet;

import java.util.concurrent.Callable;

/**
 * One SOAP exchange; call() sends the request and returns the reply envelope.
 */
public interface SoapCall extends Callable<SoapEnvelope> {
    /**
     * The request that call() sends.
     */
    SoapRequest getSoapRequest();
}

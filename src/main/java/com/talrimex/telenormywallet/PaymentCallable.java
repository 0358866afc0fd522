/*
 * A Callable that yields a SoapEnvelope and also exposes a SoapRequest through getTaskResult.
 */
package com.talrimex.telenormywallet;

import java.util.concurrent.Callable;

public interface PaymentCallable extends Callable<SoapEnvelope> {
    SoapRequest getTaskResult();
}

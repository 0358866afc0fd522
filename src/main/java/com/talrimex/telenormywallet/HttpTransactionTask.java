package com.talrimex.telenormywallet;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;

import java.util.concurrent.Callable;

/**
 * One HTTP exchange; call() sends the request and returns the response.
 */
public interface HttpTransactionTask extends Callable<HttpResponse> {
    /**
     * The request that call() sends.
     */
    HttpRequestBase getRequest();
}

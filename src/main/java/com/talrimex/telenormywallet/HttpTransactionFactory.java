package com.talrimex.telenormywallet;

import org.apache.http.client.methods.HttpRequestBase;

/**
 * Makes HTTP exchanges over one shared client (HttpClientWrapper).
 */
public interface HttpTransactionFactory {
    /**
     * Each call makes a new task; nothing is sent until the task is called.
     */
    HttpTransactionTask newTransaction(HttpRequestBase request);
}

/*
 * RPC entry point with one method per request type. Each method takes an operation or log name and
 * either returns a non-null RpcResponse or throws.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.NonNull;

public interface RpcService {

    /**
     * Set from className(), which returns a fixed fully qualified class name.
     */
    String CLASS_NAME = className();

    static String className() {
        return "com.talrimex.telenormywallet.Dg";
    }

    @NonNull
    RpcResponse requestByMa(MaRequest currentRequest, String operationName)
            throws Exception;

    @NonNull
    RpcResponse requestByDa(DaRequest currentRequest, String operationName) throws Exception;

    @NonNull
    RpcResponse requestByBa(BaRequest currentRequest, String operationName) throws Exception;

    @NonNull
    RpcResponse requestByCa(CaRequest currentRequest, String operationName) throws Exception;

    @NonNull
    RpcResponse requestBySm(SmRequest requestPayload, String logName)
            throws Exception;
}

package com.talrimex.telenormywallet;

/**
 * The answer RpcService returns for a request.
 */
public class RpcResponse {
}

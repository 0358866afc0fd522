package com.talrimex.telenormywallet;

/**
 * The payload of a request that RpcService sends with an operation name.
 */
public class MaRequest {
}

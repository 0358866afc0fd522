/*
 * Contract to connect and to store, fetch and remove Token objects keyed by an aid string.
 */
package com.talrimex.telenormywallet;

public interface SessionGateway {
    void connect() throws Exception;

    com.melrebex.sdk.core.impl.Token fetch(String aid) throws Exception;

    void remove(String aid) throws Exception;

    void store(com.melrebex.sdk.core.impl.Token token) throws Exception;
}

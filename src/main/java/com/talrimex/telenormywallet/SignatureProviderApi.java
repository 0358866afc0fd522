package com.talrimex.telenormywallet;

/**
 * Interface with no methods; implementing it requires nothing.
 */
public interface SignatureProviderApi {}

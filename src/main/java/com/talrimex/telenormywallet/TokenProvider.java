package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.impl.Token;

/**
 * Gives a token that is still valid (CachedTokenProvider). Written with only the members its
 * callers use.
 */
public interface TokenProvider {
    /**
     * Throws when no valid token can be had.
     */
    Token getToken() throws Exception;
}

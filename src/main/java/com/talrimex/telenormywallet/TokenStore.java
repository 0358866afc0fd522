package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.impl.Token;

/**
 * Tokens by key, as CachedTokenProvider uses them: get gives the cached one (null when none),
 * fetch a fresh one for the key. (Not the SDK's database of tokens, com.melrebex.sdk.core.impl.TokenStore,
 * which has no fetch.) Written with only the members its caller uses.
 */
public interface TokenStore {
    /**
     * Null means nothing is cached; the caller then uses fetch.
     */
    Token get(String key) throws Exception;

    /**
     * options is untyped here and handed on as given.
     */
    Token fetch(String key, Object options) throws Exception;
}

/*
 * Returns a token from a TokenStore under one fixed key, asking the store to fetch a new one when
 * none is cached or the cached one is close to expiry.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.impl.Token;

import org.joda.time.DateTime;
import org.joda.time.Seconds;

public class CachedTokenProvider implements TokenProvider {
    public final TokenStore store;
    public final String key;
    public final long minValiditySeconds;

    public CachedTokenProvider(TokenStore store, String key, long minValiditySeconds) {
        this.store = store;
        this.key = key;
        this.minValiditySeconds = minValiditySeconds;
    }

    @Override
    public Token getToken() throws Exception {
        Token token = store.get(key);

        // Refreshes when fewer than minValiditySeconds remain before validTo: with 60, a token
        // valid for 45 more seconds is refetched.
        if (token == null ||
                Seconds.secondsBetween(DateTime.now(), new DateTime(token.validTo)).getSeconds() < minValiditySeconds) {

            token = store.fetch(key, null);
        }

        return token;
    }
}

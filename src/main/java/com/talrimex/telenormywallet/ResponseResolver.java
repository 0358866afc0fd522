package com.talrimex.telenormywallet;

import java.io.IOException;

/**
 * Holds no state. Every call ignores its arguments, so callers must handle a null result.
 */
public final class ResponseResolver {
    static {
        // Touches the singleton so its class gets initialized
        ResolverSingleton instance = ResolverSingleton.INSTANCE;
    }

    // Never produces a follow-up request
    public static HttpRequest resolve(HttpRoute route, HttpResponse2 httpResponse) throws IOException {
        return null;
    }
}

package com.talrimex.telenormywallet;

import java.io.IOException;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Holds no state. Every call ignores its arguments, so callers must handle a null result.
 */
public final class ResponseResolver {
    static {
        // Touches the singleton so its class gets initialized
        ResolverSingleton instance = ResolverSingleton.INSTANCE;
    }

    // Never produces a follow-up request
    public static Request resolve(Route route, Response httpResponse) throws IOException {
        return null;
    }
}

/*
 * Interface for one HTTP exchange over okhttp3 types: it writes a request, reads a response, makes
 * a CacheRequest from a response, takes a FetchStrategy listener and closes.
 */
package com.talrimex.telenormywallet;

import java.io.IOException;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.cache.CacheRequest;

public interface StreamProtocol {
    void writeRequest(Request request) throws IOException;

    void transferTo(Response out, Response target) throws IOException;

    Response readResponse(Request request) throws IOException;

    void setListener(FetchStrategy listener);

    CacheRequest readStream(Response in) throws IOException;

    void close();
}

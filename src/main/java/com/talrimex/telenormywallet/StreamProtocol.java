package com.talrimex.telenormywallet;

import java.io.IOException;

/**
 * Every I/O method declares IOException. close() declares none, so callers need no try block
 * around it.
 */
public interface StreamProtocol {
    void writeRequest(HttpRequest request) throws IOException;

    void transferTo(HttpResponse out, HttpResponse target) throws IOException;

    HttpResponse readResponse(HttpRequest request) throws IOException;

    void setListener(FetchStrategy listener);

    CacheEntryWriter readStream(HttpResponse in) throws IOException;

    void close();
}

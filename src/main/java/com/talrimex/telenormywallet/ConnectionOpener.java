/*
 * Contract for opening a Connection through a given Proxy using OkHttp ConnectionSpec settings, in
 * plain and proxied variants.
 */
package com.talrimex.telenormywallet;

import java.io.IOException;
import java.net.Proxy;
import okhttp3.ConnectionSpec;

public interface ConnectionOpener {
    Connection openConnection(Proxy proxy, ConnectionSpec connectionSettings) throws IOException;

    Connection openProxiedConnection(Proxy proxy, ConnectionSpec connectionSettings) throws IOException;
}

package com.talrimex.telenormywallet;

import java.io.IOException;
import java.net.Proxy;

/**
 * Opens a connection either directly or through the given proxy.
 */
public interface ConnectionOpener {
    Connection openConnection(Proxy proxy, ConnectionSettings connectionSettings) throws IOException;

    Connection openProxiedConnection(Proxy proxy, ConnectionSettings connectionSettings) throws IOException;
}

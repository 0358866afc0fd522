package com.talrimex.telenormywallet;

/**
 * The ad server's address and the app's name and language there (CorePackage's settings).
 */
public interface AdClient {
    String getAppName();

    String getLanguage();

    /**
     * Returned exactly as the implementation holds it.
     */
    String getEndpoint();
}

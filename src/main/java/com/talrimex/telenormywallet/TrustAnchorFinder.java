package com.talrimex.telenormywallet;

import java.security.cert.X509Certificate;

/**
 * Finds the trusted certificate that issued and signed a given CA certificate, or null.
 */
public interface TrustAnchorFinder {
    /**
     * Returns null when no trusted issuer is found, so callers must check the result.
     */
    X509Certificate findTrustAnchor(X509Certificate caCert);
}

/*
 * Contract for a source of an RSA public key, its key identifier and an MsSrvSession signer.
 */
package com.talrimex.telenormywallet;

import java.security.interfaces.RSAPublicKey;

public interface KeyProvider {
    RSAPublicKey getPublicKey();

    String getKeyId();

    MsSrvSession getSigner();
}

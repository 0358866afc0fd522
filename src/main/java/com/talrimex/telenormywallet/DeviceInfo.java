package com.talrimex.telenormywallet;

import java.math.BigInteger;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;

/**
 * The SDK's cryptography: digests, the symmetric and RSA ciphers of the MPIN server and MobCom
 * exchanges, random keys and signature checks.
 */
public interface DeviceInfo {
    /**
     * SHA-256 digest, always 32 bytes.
     */
    byte[] sha256(byte[] data);

    /** RSA/ECB/PKCS1Padding with the service's public key. */
    byte[] encrypt(byte[] data, PublicKey key);

    /** AES/ECB/PKCS5Padding with a random key. */
    byte[] encrypt(byte[] data, byte[] key);

    /** AES/ECB/PKCS5Padding with a random key. */
    byte[] decrypt(byte[] data, byte[] key);

    /** A fresh 32-byte key for one exchange. */
    byte[] generateRandomBytes();

    /** A fresh 32-byte AES key. */
    byte[] generateKey();

    /** Wraps an AES key for the server: RSA/ECB/PKCS1Padding. */
    byte[] encryptKey(byte[] key, PublicKey serverKey);

    /** Compares two digests in constant time. */
    boolean matches(byte[] expected, byte[] actual);

    /**
     * Builds an RSA public key from its modulus and public exponent.
     */
    RSAPublicKey createRsaPublicKey(BigInteger modulus, BigInteger exponent);

    /**
     * Same key as createRsaPublicKey for the same modulus and exponent.
     */
    RSAPublicKey createPublicKey(BigInteger modulus, BigInteger exponent);

    /** SHA256withRSA check of a server signature. */
    boolean verify(byte[] signature, byte[] signedData, PublicKey key);

    /** A new application key (32 random bytes), sent at registration. */
    byte[] createSignature();

    /** Opens a session key the server sent encrypted with the application key. */
    byte[] decryptSessionKey(byte[] encryptedSessionKey, byte[] appKey);
}

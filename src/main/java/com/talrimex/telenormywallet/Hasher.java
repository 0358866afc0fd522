package com.talrimex.telenormywallet;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 digest of a byte array, as used for MPIN hashes.
 */
public class Hasher {

    public byte[] hash(byte[] data) {
        try {
            // A new digest is made on every call, so calls from several threads share no state.
            // The result is always 32 bytes.
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}

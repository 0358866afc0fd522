/*
 * Implements the SDK's crypto calls with standard JCA algorithms: SHA-256, RSA with PKCS#1
 * padding, AES with PKCS5 padding and SHA256withRSA verification. Keys, application keys and
 * exchange bytes all come from one SecureRandom as 32-byte arrays. The public encrypt and key
 * methods funnel into the shared rsa and aes helpers.
 */
package com.talrimex.telenormywallet;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DeviceInfo over the platform's JCA providers.
 */
public class DeviceInfoImpl implements DeviceInfo {
    /**
     * 32 bytes, so each generated AES key is 256 bits.
     */
    public static final int KEY_LENGTH = 32;

    public final SecureRandom random = new SecureRandom();

    @Override
    public byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (GeneralSecurityException e) {
            // SHA-256 is an algorithm every Java platform must provide, so its absence is treated
            // as a broken platform rather than bad input.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public byte[] encrypt(byte[] data, PublicKey key) {
        return rsa(data, key);
    }

    @Override
    public byte[] encrypt(byte[] data, byte[] key) {
        return aes(Cipher.ENCRYPT_MODE, data, key);
    }

    @Override
    public byte[] decrypt(byte[] data, byte[] key) {
        return aes(Cipher.DECRYPT_MODE, data, key);
    }

    @Override
    public byte[] generateRandomBytes() {
        byte[] bytes = new byte[KEY_LENGTH];
        random.nextBytes(bytes);
        return bytes;
    }

    @Override
    public byte[] generateKey() {
        return generateRandomBytes();
    }

    @Override
    public byte[] encryptKey(byte[] key, PublicKey serverKey) {
        return rsa(key, serverKey);
    }

    @Override
    public boolean matches(byte[] expected, byte[] actual) {
        // MessageDigest.isEqual does not stop at the first differing byte, and it returns false
        // for arrays of different lengths.
        return MessageDigest.isEqual(expected, actual);
    }

    @Override
    public RSAPublicKey createRsaPublicKey(BigInteger modulus, BigInteger exponent) {
        try {
            return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(modulus, exponent));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public RSAPublicKey createPublicKey(BigInteger modulus, BigInteger exponent) {
        return createRsaPublicKey(modulus, exponent);
    }

    @Override
    public boolean verify(byte[] signature, byte[] signedData, PublicKey key) {
        try {
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(key);
            verifier.update(signedData);
            return verifier.verify(signature);
        } catch (GeneralSecurityException e) {
            // Any key, algorithm or signature failure, including a malformed signature, counts as
            // a failed check instead of an exception.
            return false;
        }
    }

    @Override
    public byte[] createSignature() {
        return generateRandomBytes();
    }

    @Override
    public byte[] decryptSessionKey(byte[] encryptedSessionKey, byte[] appKey) {
        // The session key arrives AES-encrypted under the application key, so opening it is a
        // plain AES decrypt with that key.
        return decrypt(encryptedSessionKey, appKey);
    }

    /**
     * One-shot RSA encryption: a 2048-bit key takes at most 256 - 11 = 245 bytes of data, and
     * longer input surfaces as an IllegalArgumentException wrapping the cipher error.
     */
    public final byte[] rsa(byte[] data, PublicKey key) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public final byte[] aes(int mode, byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // A key of other than 16, 24 or 32 bytes is rejected here; decrypting with the wrong
            // key usually fails the padding check in doFinal. Both come out as
            // IllegalArgumentException.
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

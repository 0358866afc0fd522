/*
 * Declares the engine's key and session operations: creating, reading and deleting keys, signing,
 * decrypting, logging in, changing the mPin and issuing tokens. Most methods take an MsSrvSession,
 * add an MPin where the operation needs one, and name the key by a label or key id. Every method
 * may throw any Exception.
 */
package com.melrebex.sdk.core.impl;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.talrimex.telenormywallet.MsSrvDigest;
import com.talrimex.telenormywallet.MsSrvOption;
import com.talrimex.telenormywallet.MsSrvSession;
import com.talrimex.telenormywallet.NormalizedText;

import java.security.interfaces.RSAPublicKey;

/**
 * Key, session and mPin operations offered by the engine.
 */
public interface EngineApi {

    /**
     * Hash algorithms that sign accepts; SHA256 is the only constant.
     */
    public enum HashAlgorithm {

        /**
         * The SHA-256 algorithm
         */

        SHA256;

        /**
         * Looks up by exact, case-sensitive constant name, so "SHA256" parses while "sha256"
         * throws IllegalArgumentException.
         */
        public static HashAlgorithm parse(String s) {
            return Enum.valueOf(HashAlgorithm.class, s);
        }

        /**
         * Returns a fresh array on each call, so a caller can change it without affecting another
         * caller's copy.
         */
        public static HashAlgorithm[] copyValues() {
            return HashAlgorithm.values().clone();
        }

    }


    RSAPublicKey generateKey(MsSrvSession session, MPin mPin, int size, String label) throws Exception;

    void deleteKey(MsSrvSession session, String label) throws Exception;

    Token getSessionToken(String msisdn, byte[] sim, String keyId) throws Exception;

    String createToken(MsSrvSession session, MPin mPin, Integer verificationCode, String label) throws Exception;

    public RSAPublicKey getPublicKey(MsSrvSession session, String keyId) throws Exception;

    public byte[] decrypt(MsSrvSession session, MPin mPin, byte[] data, String keyId) throws Exception;

    public byte[] sign(MsSrvSession session, MPin mPin, byte[] data,
                       HashAlgorithm hashAlgorithm,
                       String keyId) throws Exception;

    void changePin(MsSrvSession session, MPin oldMPin, MPin newMPin, String keyId) throws Exception;

    byte[] login(MsSrvSession sesssion, MPin MPin, byte[] bytes, String keyid) throws Exception;

    MsSrvSession getKeyId() throws Exception;

    NormalizedText createQuickCheckoutToken(MsSrvSession sesstionId, MPin mPin, MsSrvDigest digest, MsSrvOption token, String keyId) throws Exception;

}

package com.talrimex.telenormywallet;

/**
 * Digests the MPIN server can sign.
 */
public enum HashAlgorithm {
    SHA256
}

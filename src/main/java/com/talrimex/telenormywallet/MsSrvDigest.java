package com.talrimex.telenormywallet;

/**
 * Base of the payment instruments a request names.
 */
public abstract class MsSrvDigest {
}

package com.talrimex.telenormywallet;

/**
 * Base of the requests that carry a payer authentication.
 */
public abstract class BaseAuthRequest {
}

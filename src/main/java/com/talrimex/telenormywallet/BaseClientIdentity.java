package com.talrimex.telenormywallet;

/**
 * The identity of a client (a person or a company) sent with requests.
 */
public abstract class BaseClientIdentity {
}

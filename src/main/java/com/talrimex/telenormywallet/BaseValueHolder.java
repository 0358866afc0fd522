package com.talrimex.telenormywallet;

/**
 * Base of the value holders; it declares no members.
 */
public abstract class BaseValueHolder {
}

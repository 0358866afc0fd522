package com.talrimex.telenormywallet;

/**
 * Base of the default-value holders; it declares no members.
 */
public class BaseDefaults {
}

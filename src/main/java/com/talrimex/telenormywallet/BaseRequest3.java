package com.talrimex.telenormywallet;

/**
 * Base of the simple value requests built by their builders.
 */
public abstract class BaseRequest3 {
}

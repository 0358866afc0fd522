/*
 * Abstract type with no members; subclasses gain only a common supertype.
 */
package com.talrimex.telenormywallet;

public abstract class BaseRequest {
}

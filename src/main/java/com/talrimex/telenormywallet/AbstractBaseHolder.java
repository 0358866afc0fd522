/*
 * Abstract subclass of BaseValueHolder that declares no members of its own.
 */
package com.talrimex.telenormywallet;

public abstract class AbstractBaseHolder extends BaseValueHolder {
}

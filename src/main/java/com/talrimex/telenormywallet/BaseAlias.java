/*
 * A final subclass of BaseContainer that adds no members of its own.
 */
package com.talrimex.telenormywallet;

public final class BaseAlias extends BaseContainer {
}

/*
 * Declares a final subclass of BaseDefaults that adds no members.
 */
package com.talrimex.telenormywallet;

public final class WalletDefaults extends BaseDefaults {
}

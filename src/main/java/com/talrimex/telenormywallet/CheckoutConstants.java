/*
 * Shared constants: a provider name string and an unset value of null.
 */
package com.talrimex.telenormywallet;

public interface CheckoutConstants {
    final static String PROVIDER_NAME = "MasterPassCheckout";
    final static String UNSET_VALUE = null;

}

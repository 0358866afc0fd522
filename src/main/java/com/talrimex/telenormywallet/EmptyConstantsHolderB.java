/*
 * Final class with no fields, methods or constants.
 */
package com.talrimex.telenormywallet;

public final class EmptyConstantsHolderB {

}

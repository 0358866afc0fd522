/*
 * Empty final class; it declares no fields or methods.
 */
package com.talrimex.telenormywallet;

public final class ReservedHolder1 {
}

/*
 * Empty final class that declares no members, constants or behavior.
 */
package com.talrimex.telenormywallet;

public final class AppConstants {
}

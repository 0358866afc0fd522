/*
 * Empty final class that declares no constants and no members.
 */
package com.talrimex.telenormywallet;

public final class DateConstants {
}

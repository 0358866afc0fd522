/*
 * Holds a shared constant, -1, named for a result that was not found.
 */
package com.talrimex.telenormywallet;

public class ResultCodes {

    public static final int NOT_FOUND = -1;
}

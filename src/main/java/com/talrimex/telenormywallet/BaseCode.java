/*
 * Abstract base that holds one integer code, fixed at construction.
 */
package com.talrimex.telenormywallet;

public abstract class BaseCode {
    public final int code;

    public BaseCode(int code2) {
        this.code = code2;
    }
}

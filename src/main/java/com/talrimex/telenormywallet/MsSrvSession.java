/*
 * Pair of strings; each is passed through MelrebexUtils.requireNotEmpty and stored as that call
 * returns it.
 */
package com.talrimex.telenormywallet;

public class MsSrvSession {
    public final String first;
    public final String second;

    public MsSrvSession(String first, String second) {
        this.first = MelrebexUtils.requireNotEmpty(first);
        this.second = MelrebexUtils.requireNotEmpty(second);
    }
}

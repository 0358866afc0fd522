package com.talrimex.telenormywallet;

/**
 * What the lotto confirmation dialog shows of a game: its display name.
 */
public class LottoConfiguration {
    /**
     * Already resolved text, not a resource id.
     */
    public final String name;

    public LottoConfiguration(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

package com.melrebex.app.lotto.data;

/**
 * Four game types; indexOf maps an ordinal back to its constant.
 */
public enum GameType {
    OTOS,
    HATOS,
    SKANDINAV,
    EUROJACKPOT;

    public static GameType indexOf(int index) {
        return values()[index];
    }
}

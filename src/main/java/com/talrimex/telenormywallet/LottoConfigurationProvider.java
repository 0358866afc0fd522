/*
 * Maps a game type to a LottoConfiguration holding the game's localized display name, read from
 * string resources through the given context.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.app.lotto.data.GameType;

/**
 * The configuration of a game, named by the same strings as the game pages' titles.
 */
public final class LottoConfigurationProvider {

    public static LottoConfiguration getConfiguration(Context context, GameType gameType) {
        int name;
        switch (gameType) {
            case HATOS:
                name = R.string.lotto_game_type_6_45;
                break;
            case SKANDINAV:
                name = R.string.lotto_game_type_7_35;
                break;
            case EUROJACKPOT:
                name = R.string.lotto_game_type_eurojackpot;
                break;
            // Every game type not matched above falls back to the lotto_game_type_5_90 string; a
            // null game type throws NullPointerException at the switch.
            default:
                name = R.string.lotto_game_type_5_90;
        }
        return new LottoConfiguration(context.getString(name));
    }
}

/*
 * Builds a GameFilter for one game type. Every filter starts with the game type and a minimum
 * digit of 1. The switch then adds the play periods, the highest number, how many numbers a sheet
 * takes and the entry triples. EUROJACKPOT alone also sets two bonus digits.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.app.lotto.data.GameType;
import com.melrebex.app.lotto.game.LotteryPeriodType;

import java.util.Arrays;
import java.util.Collections;

/**
 * The rules of each game: its play periods and its sheets (entries: x numbers to mark of 1..y,
 * shown in z columns). HATOS plays per draw, the others per week (LotteryPeriodType.fromWeeks).
 */
public final class GameFilterFactory {

    public static GameFilter create(Context context, GameType gameType) {
        // These settings hold for every game. Each case below chains its own values onto this same
        // filter and returns the result.
        GameFilter filter = new GameFilter().setGameType(gameType).setMinDigits(1);
        switch (gameType) {
            // HATOS: a sheet of 6 numbers from 1..45 in 9 columns, offered for 1, 2, 5 or 10
            // draws.
            case HATOS:
                return filter.setPeriodTypes(Arrays.asList(LotteryPeriodType.ONE_TIME, LotteryPeriodType.TWO_TIME,
                                LotteryPeriodType.FIVE_TIME, LotteryPeriodType.TEN_TIME))
                        .setMaxDigits(45).setDigitCount(6)
                        .setEntries(Collections.singletonList(new IntTriple().setX(6).setY(45).setZ(9)));
            case SKANDINAV:
                return filter.setPeriodTypes(Arrays.asList(LotteryPeriodType.ONE_WEEK, LotteryPeriodType.FIVE_WEEK))
                        .setMaxDigits(35).setDigitCount(7)
                        .setEntries(Collections.singletonList(new IntTriple().setX(7).setY(35).setZ(7)));
            // EUROJACKPOT has two entries, 5 of 1..50 and 2 of 1..10, each in 10 columns. This
            // matches maxDigits 50, digitCount 5 and bonusDigits 2.
            case EUROJACKPOT:
                return filter.setPeriodTypes(Arrays.asList(LotteryPeriodType.ONE_WEEK, LotteryPeriodType.FIVE_WEEK))
                        .setMaxDigits(50).setDigitCount(5).setBonusDigits(2)
                        .setEntries(Arrays.asList(new IntTriple().setX(5).setY(50).setZ(10),
                                new IntTriple().setX(2).setY(10).setZ(10)));
            // Any other game type lands here: 5 numbers of 1..90 in 10 columns, for one or five
            // weeks. A null gameType throws NullPointerException at the switch instead.
            default:
                return filter.setPeriodTypes(Arrays.asList(LotteryPeriodType.ONE_WEEK, LotteryPeriodType.FIVE_WEEK))
                        .setMaxDigits(90).setDigitCount(5)
                        .setEntries(Collections.singletonList(new IntTriple().setX(5).setY(90).setZ(10)));
        }
    }
}

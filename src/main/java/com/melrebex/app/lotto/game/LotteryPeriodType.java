/*
 * Lists the purchase lengths offered in the lotto screens, each pairing a draw count with a string
 * resource for its label. fromWeeks turns a stored count back into an entry, using a different set
 * of entries for HATOS than for the other game types.
 */
package com.melrebex.app.lotto.game;

import com.melrebex.app.lotto.data.GameType;
import com.talrimex.telenormywallet.R;

public enum LotteryPeriodType {
    ONE_WEEK(1, R.string.lotto_weeks_1),
    FIVE_WEEK(5, R.string.lotto_weeks_5),
    ONE_TIME(1, R.string.lotto_times_1),
    TWO_TIME(2, R.string.lotto_times_2),
    FIVE_TIME(5, R.string.lotto_times_5),
    TEN_TIME(10, R.string.lotto_times_10);

    private final int WEEKS;
    /**
     * String resource id of the label, not text.
     */
    private final int DISPLAY_NAME;

    LotteryPeriodType(final int weeks,
                      final int displayName) {
        this.WEEKS = weeks;
        this.DISPLAY_NAME = displayName;
    }

    public int getDisplayName() {
        return DISPLAY_NAME;
    }

    public int getWeeks() {
        return WEEKS;
    }

    /**
     * HATOS searches only the TIME entries and every other game type searches only the WEEK
     * entries, because both sets reuse counts such as 1 and 5. For example, 1 with HATOS gives
     * ONE_TIME, 1 with OTOS gives ONE_WEEK, and 2 with OTOS matches nothing.
     */
    public static LotteryPeriodType fromWeeks(final int weeks,
                                              final GameType gameType) {
        if (gameType == GameType.HATOS) {
            for (final LotteryPeriodType period : new LotteryPeriodType[] {
                    ONE_TIME, TWO_TIME, FIVE_TIME, TEN_TIME }) {
                if (period.WEEKS == weeks) {
                    return period;
                }
            }
        } else {
            for (final LotteryPeriodType period : new LotteryPeriodType[] {
                    ONE_WEEK, FIVE_WEEK }) {
                if (period.WEEKS == weeks) {
                    return period;
                }
            }
        }

        // No entry in the chosen set has this count, so callers must handle null.
        return null;
    }
}

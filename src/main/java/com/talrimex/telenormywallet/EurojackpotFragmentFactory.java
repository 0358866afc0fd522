package com.talrimex.telenormywallet;

import com.melrebex.app.lotto.data.GameType;

/** The number grid page of Eurojackpot: its main and its extra-number sheet (GameFilterFactory). */
public final class EurojackpotFragmentFactory {
    public static LottoBaseFragment create(GameType gameType) {
        // Every game type gets a sheets fragment; only the game type set on it differs.
        LottoBaseFragment fragment = new LottoSheetsFragment();
        fragment.setGameType(gameType);
        return fragment;
    }
}

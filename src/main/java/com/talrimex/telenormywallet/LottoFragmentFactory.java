package com.talrimex.telenormywallet;

import com.melrebex.app.lotto.data.GameType;

/** The number grid page of the lotto games (LottoDetailFragment). */
public final class LottoFragmentFactory {
    public static LottoBaseFragment create(GameType gameType) {
        // Every game type gets the same sheets page; only the game type set on it differs.
        LottoBaseFragment fragment = new LottoSheetsFragment();
        fragment.setGameType(gameType);
        return fragment;
    }
}

package com.talrimex.telenormywallet;

import com.melrebex.app.lotto.data.GameType;
import com.melrebex.app.lotto.data.Lotto;

/**
 * What the lotto pages ask of the lotto host (LottoFragment): open a game, open the rules, and
 * ask to confirm a bet by SMS.
 */
public interface LottoActions {
    void openDetails(GameType gameType);

    void showRules();

    /**
     * Asks for confirmation before the bet SMS for this lotto is sent.
     */
    void confirmSms(Lotto lotto);
}

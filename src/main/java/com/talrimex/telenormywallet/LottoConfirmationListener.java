package com.talrimex.telenormywallet;

import com.melrebex.app.lotto.data.Lotto;

/** Told by ConfirmLottoSmsFragment when the user confirms sending the bet SMS. */
public interface LottoConfirmationListener {
    /**
     * Gets the bet the user confirmed.
     */
    void onLottoConfirmed(Lotto lotto);
}

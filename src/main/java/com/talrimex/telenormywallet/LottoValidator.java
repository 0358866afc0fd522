package com.talrimex.telenormywallet;

import com.melrebex.app.lotto.data.Lotto;

/**
 * Checked when a lotto purchase starts (lotto CurrentPurchaseRepository.startPurchase); a failure
 * stops the purchase before the row changes.
 */
public interface LottoValidator {
    /**
     * Throwing is the only way to refuse. A normal return lets the purchase go on.
     */
    void validate(Lotto lotto) throws Exception;
}

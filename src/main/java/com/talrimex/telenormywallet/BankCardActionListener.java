package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;
import androidx.annotation.NonNull;

/**
 * The card pager's clicks (BankCardPagerAdapter calls these): a card, its modify button, its
 * history button, and the "add bank card" entry.
 */
public interface BankCardActionListener {
    /**
     * The whole pager item is passed, not only its card.
     */
    void onBankCardClicked(@NonNull BankCardItem item);

    void onModifyClicked(@NonNull BankCard card);

    void onHistoryClicked(@NonNull BankCard card);

    /**
     * Takes no argument: the add entry has no card of its own.
     */
    void onAddCardClicked();
}

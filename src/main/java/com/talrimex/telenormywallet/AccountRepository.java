package com.talrimex.telenormywallet;

import java.util.List;

import rx.Observable;

/**
 * The user's bank cards that money can be sent from or to (CardListProvider; NoOpCardRepository
 * where there are none).
 */
public interface AccountRepository {
    /** The supported cards, once. */
    Observable<List<BankCardItem>> observeCards();

    /**
     * (none)
     */
    Observable<List<BankCardItem>> observeCardsAlias();

    /** A copy of the card list. */
    Observable<List<BankCardItem>> observeAllCards();

    /** The card with this MPI number; empty when there is none. */
    Observable<BankCardItem> observeCardById(int id);
}

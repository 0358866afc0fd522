/*
 * Supplies the wallet's bank cards as RxJava streams, keeping only supported cards. observeCards
 * is the base: it reads the first list the repository emits and filters it. The alias, the copying
 * variant and the lookup by id all build on it, so each sees the same single, filtered snapshot.
 */
package com.talrimex.telenormywallet;

import rx.Observable;

import com.melrebex.app.mpi.CardType;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;

import java.util.ArrayList;
import java.util.List;
import androidx.annotation.NonNull;

public class CardListProvider implements AccountRepository {

    public final BankCardRepository repository;

    public CardListProvider(@NonNull BankCardRepository repository,
                            @NonNull BillingAddressDataSource billingAddressDataSource,
                            @NonNull PersonalDataStore personalDataStore,
                            @NonNull WalletDataSource walletDataSource,
                            @NonNull MoneySendService moneySendService) {
        this.repository = repository;
    }

    public static Iterable<BankCardItem> asIterable(List<BankCardItem> list) {
        return list;
    }

    /**
     * Compares the card's id string with the decimal form of id, so 7 matches "7" but not "07".
     * The card's id must not be null.
     */
    public static Boolean hasId(int id, BankCardItem card) {
        return card.getId().equals(String.valueOf(id));
    }

    /**
     * Returns a new ArrayList holding the same elements, so a caller that changes the result does
     * not change the list passed in.
     */
    public static List copyList(List list) {
        List copy = new ArrayList<>(list);
        copy.iterator();
        return copy;
    }

    @NonNull
    @Override
    public Observable<List<BankCardItem>> observeCards() {
        // take(1) completes the stream after the repository's first list, so later changes in the
        // repository are not delivered to this subscriber.
        return this.repository.getCards().take(1)
                .map(cards -> filterCards(cards));
    }

    @NonNull
    @Override
    public Observable<List<BankCardItem>> observeCardsAlias() {
        return observeCards();
    }

    @NonNull
    @Override
    public Observable<List<BankCardItem>> observeAllCards() {
        // Each emission is a fresh list copy of the already filtered cards.
        return observeCardsAlias().map(cards -> copyList(cards));
    }

    @NonNull
    @Override
    public Observable<BankCardItem> observeCardById(int id) {
        // Flattens the list into single cards and keeps the first whose id matches. If none
        // matches, the stream completes without emitting anything.
        return observeCards()
                .flatMapIterable(cards -> asIterable(cards))
                .filter(card -> hasId(id, card))
                .take(1);
    }

    /**
     * Keeps the input order and always returns a new list; an empty input gives an empty list.
     */
    public final List<BankCardItem> filterCards(List<BankCardItem> cards) {
        List<BankCardItem> filteredCards = new ArrayList<>();
        for (BankCardItem card : cards) {
            if (isSupportedCard(card)) {
                filteredCards.add(card);
            }
        }
        return filteredCards;
    }

    /**
     * Every item's card must be a BankCard, or the cast throws ClassCastException. A card is
     * accepted only when MpiUtils.isActivated holds and its type id is 1 or 9 (MasterCard, Maestro).
     */
    public final boolean isSupportedCard(BankCardItem item) {
        BankCard bankCard = (BankCard) item.getCard();
        CardType cardType = CardType.parse(bankCard.cardType);
        return MpiUtils.isActivated(bankCard)
                && (cardType.typeId == 1 || cardType.typeId == 9);
    }
}

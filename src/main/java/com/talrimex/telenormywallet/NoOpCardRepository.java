/*
 * AccountRepository with no cards: each list stream emits one empty list and completes, and the
 * lookup by position completes without emitting anything.
 */
package com.talrimex.telenormywallet;

import rx.Observable;

import java.util.Collections;
import java.util.List;
import androidx.annotation.NonNull;

public class NoOpCardRepository implements AccountRepository {

    @Override
    @NonNull
    public Observable<List<BankCardItem>> observeCards() {
        return Observable.just(Collections.emptyList());
    }

    @Override
    @NonNull
    public Observable<List<BankCardItem>> observeCardsAlias() {
        return Observable.just((Collections.emptyList()));
    }

    @Override
    @NonNull
    public Observable<List<BankCardItem>> observeAllCards() {
        // Emits one empty list, like the other card streams.
        return Observable.just(Collections.emptyList());
    }

    @Override
    @NonNull
    public Observable<BankCardItem> observeCardById(int position) {
        // Completes at once for any position, so subscribers see neither an item nor an error.
        return Observable.empty();
    }
}

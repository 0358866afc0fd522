package com.talrimex.telenormywallet;

import java.util.Collections;
import java.util.List;

public class NoOpCardRepository implements AccountRepository {

    @Override
    @NonNull
    public rx.c<List<BankCardItem>> getCards() {
        // Cards and pending cards emit one empty list, and getCard emits nothing at all.
        return rx.c.M2(Collections.emptyList());
    }

    @Override
    @NonNull
    public rx.c<List<BankCardItem>> getPendingCards() {
        return rx.c.M2((Collections.emptyList()));
    }

    @Override
    @NonNull
    public rx.c<List<BankCardItem>> getCachedCards() {
        // Returns null despite @NonNull, so callers must handle the null.
        return null;
    }

    @Override
    @NonNull
    public rx.c<BankCardItem> getCard(int position) {
        return rx.c.S1();
    }
}

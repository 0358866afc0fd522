package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The user's bank cards, as the payment module ("PaymentModule") holds them (the graph's
 * activity-scoped repository; AppModule builds it). Callers choose the scheduler.
 */
public class BankCardRepository {
    public final Context context;
    public final MoneySendService moneySendService;
    public final PaymentModule transactionHistoryService;
    public final TransactionDataSource transactionDataSource;
    public final EventDispatcher eventDispatcher;

    public BankCardRepository(Context context, MoneySendService moneySendService,
                              PaymentModule transactionHistoryService,
                              TransactionDataSource transactionDataSource, EventDispatcher eventDispatcher) {
        this.context = context;
        this.moneySendService = moneySendService;
        this.transactionHistoryService = transactionHistoryService;
        this.transactionDataSource = transactionDataSource;
        this.eventDispatcher = eventDispatcher;
    }

    /** Emits the bank cards not deleted (MpiUtils.isNotDeleted) once (an empty list when there are none). */
    public Observable<List<BankCard>> getBankCards() {
        return Observable.fromCallable(() -> {
            PaymentModule paymentModule = ServiceLocator.get("PaymentModule");
            List<BankCard> cards = new ArrayList<>();
            for (Mpi mpi : paymentModule.listMpis(null)) {
                if (MpiUtils.isNotDeleted(mpi)) {
                    cards.add((BankCard) mpi);
                }
            }
            return cards;
        });
    }

    /** The landing's store of its entries' order (landing.db). */
    public PositionStore positionStore;

    public synchronized PositionStore getPositionStore() {
        if (positionStore == null) {
            positionStore = new PositionRepository(context, new LandingDatabaseHelper(context));
        }
        return positionStore;
    }

    /** The landing entries in their stored order (the default order for entries never moved). */
    public Observable<List<LandingItem>> getItems() {
        return Observable.fromCallable(() -> LandingItemMapper.toItems(context, getPositionStore().loadAll()));
    }

    /** Stores the landing entries' order as given, and emits them. */
    public Observable<List<LandingItem>> saveItems(List<LandingItem> items) {
        return Observable.fromCallable(() -> {
            getPositionStore().saveAll(LandingItemMapper.toPositions(items));
            return items;
        });
    }

    /** The bank cards as the landing's card pager shows them. */
    public Observable<List<BankCardItem>> getCards() {
        return getBankCards().map(cards -> {
            List<BankCardItem> items = new ArrayList<>(cards.size());
            for (BankCard card : cards) {
                items.add(new BankCardItem<>(card));
            }
            return items;
        });
    }
}

package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.payment.mpi.bankCard.BankCard;

import java.util.ArrayList;
import java.util.List;

import rx.Emitter;
import rx.Observable;

/**
 * The user's bank cards, as the payment module ("PaymentModule") holds them (the graph's
 * activity-scoped repository; AppModule builds it). Callers choose the scheduler (the bank cards
 * are read on the I/O scheduler).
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

    /**
     * Emits the bank cards not deleted (MpiUtils.isNotDeleted) (an empty list when there are none),
     * and again, read on the I/O scheduler, after each card change the engine posts (MpiHandler's
     * PaymentEvent for a card added, activated or deleted), until unsubscribed; one-time callers
     * take(1).
     */
    public Observable<List<BankCard>> getBankCards() {
        // Deferred: the card list is read again each time an event reaches concatMap, not once
        // when the stream is assembled.
        Observable<List<BankCard>> load = Observable.fromCallable(() -> {
            // The module is looked up on every load rather than taken from the
            // transactionHistoryService field.
            PaymentModule paymentModule = ServiceLocator.get("PaymentModule");
            List<BankCard> cards = new ArrayList<>();
            for (Mpi mpi : paymentModule.listMpis(null)) {
                if (MpiUtils.isNotDeleted(mpi)) {
                    // The cast assumes every non-deleted MPI the module lists is a BankCard; any
                    // other kind throws ClassCastException and ends the stream with onError.
                    cards.add((BankCard) mpi);
                }
            }
            return cards;
        });
        // LATEST keeps only the newest pending event, so a burst of card changes while a load is
        // running leads to one more load, not one per event.
        return Observable.<LoaderEvent>create(emitter -> {
            EventListener listener = emitter::onNext;
            eventDispatcher.addListener(listener);
            // The listener is taken off the dispatcher when the subscriber unsubscribes, so a
            // finished stream is no longer called.
            emitter.setCancellation(() -> eventDispatcher.removeListener(listener));
            // Seeds one load at subscription, before any engine event has arrived.
            emitter.onNext(new PaymentEvent(0)); // 0: every card
        }, Emitter.BackpressureMode.LATEST)
                .filter(event -> event instanceof PaymentEvent)
                .observeOn(rx.schedulers.Schedulers.io())
                .concatMap(event -> load);
    }

    /** The landing's store of its entries' order (landing.db). */
    public PositionStore positionStore;

    /**
     * Synchronized so two first calls from different schedulers build only one store.
     */
    public synchronized PositionStore getPositionStore() {
        if (positionStore == null) {
            positionStore = new PositionRepository(context, new LandingDatabaseHelper(context));
        }
        return positionStore;
    }

    /** The landing entries in their stored order (the default order for entries never moved). */
    public Observable<List<LandingItem>> getItems() {
        // The database is touched only when subscribed, on whatever scheduler the caller chose.
        return Observable.fromCallable(() -> LandingItemMapper.toItems(context, getPositionStore().loadAll()));
    }

    /** Stores the landing entries' order as given, and emits them. */
    public Observable<List<LandingItem>> saveItems(List<LandingItem> items) {
        return Observable.fromCallable(() -> {
            // Emits the same list it was given once the save returns; a failed save comes out as
            // onError instead.
            getPositionStore().saveAll(LandingItemMapper.toPositions(items));
            return items;
        });
    }

    /** The bank cards as the landing's card pager shows them. */
    public Observable<List<BankCardItem>> getCards() {
        // Emits again whenever getBankCards does, so this stream also lives until unsubscribed.
        return getBankCards().map(cards -> {
            List<BankCardItem> items = new ArrayList<>(cards.size());
            for (BankCard card : cards) {
                items.add(new BankCardItem<>(card));
            }
            return items;
        });
    }
}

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
    public final TransactionHistoryService transactionHistoryService;
    public final TransactionDataSource transactionDataSource;
    public final EventDispatcher eventDispatcher;

    public BankCardRepository(Context context, MoneySendService moneySendService,
                              TransactionHistoryService transactionHistoryService,
                              TransactionDataSource transactionDataSource, EventDispatcher eventDispatcher) {
        this.context = context;
        this.moneySendService = moneySendService;
        this.transactionHistoryService = transactionHistoryService;
        this.transactionDataSource = transactionDataSource;
        this.eventDispatcher = eventDispatcher;
    }

    /** Emits the bank cards once (an empty list when there are none). */
    public Observable<List<BankCard>> getBankCards() {
        return Observable.fromCallable(() -> {
            PaymentModule paymentModule = ServiceLocator.get("PaymentModule");
            List<BankCard> cards = new ArrayList<>();
            for (Mpi mpi : paymentModule.listMpis(null)) {
                if (mpi instanceof BankCard) {
                    cards.add((BankCard) mpi);
                }
            }
            return cards;
        });
    }
}

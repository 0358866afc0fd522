package com.talrimex.telenormywallet;

import android.content.Context;

import java.util.List;

/**
 * The transaction list's data source (the graph's "payment repository": AppModule builds it from
 * the context and the money-send data source; TransactionListFragment and BankCardRepository get
 * it injected). Written with the constructor and fields the graph uses and the card history
 * CardHistoryTask reads.
 */
public class TransactionDataSource {

    /**
     * The context the loader reads the history from.
     */
    public final Context context;
    public final MoneySendDataSource moneySendSource;

    public TransactionDataSource(Context context, MoneySendDataSource moneySendSource) {
        this.context = context;
        this.moneySendSource = moneySendSource;
    }

    /**
     * The wallet services' history entries (ServiceTransaction; VignetteHistoryLoader makes them)
     * for the list of the card with this id (CardHistoryTask). The entries name no card, so each
     * card's list holds them all.
     */
    public List<ServiceTransaction> getCardHistory(int cardId) throws Exception {
        // cardId is not read, so every card gets the same entries. Each call makes a new loader
        // and loads again.
        return new VignetteHistoryLoader().toVignettes(context);
    }
}

package com.talrimex.telenormywallet;

import android.content.Context;

/**
 * The transaction list's data source (the graph's "payment repository": AppModule builds it from
 * the context and the money-send data source; TransactionListFragment and BankCardRepository get
 * it injected). Written with the constructor and fields the graph uses; no caller reads more yet.
 */
public class TransactionDataSource {

    public final Context context;
    public final MoneySendDataSource moneySendSource;

    public TransactionDataSource(Context context, MoneySendDataSource moneySendSource) {
        this.context = context;
        this.moneySendSource = moneySendSource;
    }
}

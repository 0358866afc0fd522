package com.talrimex.telenormywallet;

import android.content.Context;

/**
 * The LandingDataProvider AppModule builds from the activity's bank card repository, card pager
 * adapter, transaction data source and schedulers.
 */
public class DefaultRequestRepository implements LandingDataProvider {

    public final Context context;
    public final BankCardRepository bankCardRepository;
    public final CardPagerAdapter cardPagerAdapter;
    public final TransactionDataSource transactionDataSource;
    public final Schedulers schedulers;

    /**
     * Only stores its collaborators, unchecked; nothing is fetched or subscribed when it is built.
     */
    public DefaultRequestRepository(Context context, BankCardRepository bankCardRepository,
            CardPagerAdapter cardPagerAdapter, TransactionDataSource transactionDataSource, Schedulers schedulers) {
        this.context = context;
        this.bankCardRepository = bankCardRepository;
        this.cardPagerAdapter = cardPagerAdapter;
        this.transactionDataSource = transactionDataSource;
        this.schedulers = schedulers;
    }
}

package com.melrebex.app.transaction.ui;

import com.melrebex.app.transaction.Filters;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.talrimex.telenormywallet.AndroidEntryPoint;
import com.talrimex.telenormywallet.ErrorHandler;
import com.talrimex.telenormywallet.Inject;
import com.talrimex.telenormywallet.InjectableFragment;
import com.talrimex.telenormywallet.MoneySendDataSource;
import com.talrimex.telenormywallet.ThreeDsApprover;
import com.talrimex.telenormywallet.TransactionDataSource;

/**
 * The transaction list the graph injects and MainScreenRouter opens (all transactions, or those of
 * one card). Only what those two use is here: the list itself is not in the first commit.
 */
@AndroidEntryPoint
public class TransactionListFragment extends InjectableFragment {

    @Inject
    public ThreeDsApprover threeDsApprover;
    @Inject
    public TransactionDataSource transactionSource;
    @Inject
    public ErrorHandler errorHandler;
    @Inject
    public MoneySendDataSource moneySendSource;

    public Filters.TransactionFilter filter;
    public Mpi mpi;

    public static TransactionListFragment newInstance(Filters.TransactionFilter filter) {
        TransactionListFragment fragment = new TransactionListFragment();
        fragment.filter = filter;
        return fragment;
    }

    public static TransactionListFragment newInstanceForMpi(Mpi mpi) {
        TransactionListFragment fragment = new TransactionListFragment();
        fragment.mpi = mpi;
        return fragment;
    }
}

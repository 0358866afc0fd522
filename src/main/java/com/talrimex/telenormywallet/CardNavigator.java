package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;

/**
 * Screens about one bank card: its transactions and its information.
 */
public interface CardNavigator {
    /**
     * Both methods take the card whose screen should open.
     */
    void showMpiTransactions(Mpi card);

    void showMpiInfo(Mpi card);
}

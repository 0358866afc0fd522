package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;

/**
 * A host activity that opens the bank card (MPI) screens.
 */
public interface NavigableActivity {
    void showMpiDetail(Mpi card);

    /**
     * Takes no card, since the new card does not exist yet.
     */
    void addBankCard();

    void activateMpi(Mpi card);

    void deleteMpi(Mpi card);
}

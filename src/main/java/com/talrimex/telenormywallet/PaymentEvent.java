package com.talrimex.telenormywallet;

/**
 * Posted on the engine's event bus when the MPI with this number changed (MpiHandler); screens
 * showing that card reload it.
 */
public class PaymentEvent implements LoaderEvent {
    public final int mpiId;

    /**
     * Identifies the card by its MPI id. Listeners compare it with the card they show.
     */
    public PaymentEvent(int mpiId) {
        this.mpiId = mpiId;
    }
}

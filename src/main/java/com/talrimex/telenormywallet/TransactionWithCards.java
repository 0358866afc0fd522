package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;

import java.util.List;

/**
 * One stored transaction with the cards it can be paid with and, for a checkout, the personal
 * data (TransactionDetailLoader's result). Written with only what its caller sets.
 */
public class TransactionWithCards {
    /**
     * The constructor checks nothing. Callers must test bankCards and personalData for null before
     * use.
     */
    public final PaymentTransaction transaction;
    /** Null unless the transaction is a payment or checkout with payment data. */
    public final List<Mpi> bankCards;
    /** Null unless the transaction is a MasterPass checkout and personal data is on. */
    public final PersonalData personalData;

    /**
     * The list is stored as given and is not copied.
     */
    public TransactionWithCards(PaymentTransaction transaction, List<Mpi> bankCards, PersonalData personalData) {
        this.transaction = transaction;
        this.bankCards = bankCards;
        this.personalData = personalData;
    }
}

package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.mpi.Mpi;

import java.util.Collections;
import java.util.List;

/**
 * A bank card (MPI) as the card lists, pagers and money-send screens show it: the card, its id as
 * text, and the card's transactions and actions.
 */
public class BankCardItem<T extends Mpi> {
    public final T card;
    /**
     * Empty, not null, until set, so callers can read both lists before anything is loaded;
     * setActions may still store null.
     */
    public List transactions = Collections.emptyList();
    public List actions = Collections.emptyList();

    public BankCardItem(T card) {
        this.card = card;
    }

    public T getCard() {
        return card;
    }

    /**
     * Same card as getCard().
     */
    public T getData() {
        return card;
    }

    /** The MPI number, as text. */
    public String getId() {
        return String.valueOf(card.mpiNumber);
    }

    public String getMpiId() {
        return getId();
    }

    public List getTransactions() {
        return transactions;
    }

    public void setActions(List actions) {
        this.actions = actions;
    }
}

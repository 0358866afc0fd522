/*
 * Signals a missing transaction, identified either by a numeric id formatted into the message or
 * by a caller-supplied message.
 */
package com.melrebex.sdk.core.engine.core;

/**
 * Thrown when a transaction is not found.
 * 
 */
public class TransactionNotFoundException extends Exception {
    private static final long serialVersionUID = 1L;

    public TransactionNotFoundException(int transactionId) {
        super(String.format("Transaction %d  not found", transactionId));
    }

    public TransactionNotFoundException(String message) {
        super(message);
    }

}

/*
 * Lists three payer options, Sender, Receiver and Deposit, with no further data.
 */
package com.melrebex.sdk.core.engine.thin.moneysend.model;

public enum PaidBy {
    Sender,
    Receiver,
    Deposit
}

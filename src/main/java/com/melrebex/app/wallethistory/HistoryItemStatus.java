/*
 * Gives the two possible outcomes recorded for a wallet history entry.
 */
package com.melrebex.app.wallethistory;

public enum HistoryItemStatus {

    SUCCESSFUL,
    UNSUCCESSFUL

}

/*
 * Lists the categories of transaction that a wallet history entry can belong to.
 */
package com.melrebex.app.wallethistory;

public enum HistoryItemType {

    DEFAULT,
    MASTERPASS,
    BILL,
    TOPUP,
    VIGNETTE,
    LOTTERY,
    PARKING,
    NFC,
    SEND_MONEY

}

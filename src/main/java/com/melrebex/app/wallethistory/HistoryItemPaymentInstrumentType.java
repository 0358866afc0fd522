/*
 * Lists the three kinds of payment instrument a wallet history entry can record.
 */
package com.melrebex.app.wallethistory;

public enum HistoryItemPaymentInstrumentType {

    VIRTUAL_CARD,
    BANKCARD,
    SMS
}

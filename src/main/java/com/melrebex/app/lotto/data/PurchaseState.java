package com.melrebex.app.lotto.data;

/**
 * START_SENT is set when a purchase starts; NULL otherwise.
 */
public enum PurchaseState {
    NULL,
    START_SENT;
}

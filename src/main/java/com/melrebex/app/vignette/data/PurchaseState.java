/*
 * Purchase states: NULL after marking or clearing, START_SENT after startPurchase.
 */
package com.melrebex.app.vignette.data;

public enum PurchaseState {
	NULL, START_SENT,
}

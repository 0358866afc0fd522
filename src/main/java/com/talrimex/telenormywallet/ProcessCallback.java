package com.talrimex.telenormywallet;

/**
 * Told the outcome of a payment process the app handed over (WalletProcessManager.processCallback).
 */
public interface ProcessCallback {
}

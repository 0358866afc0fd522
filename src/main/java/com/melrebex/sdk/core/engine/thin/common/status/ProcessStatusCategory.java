package com.melrebex.sdk.core.engine.thin.common.status;

/**
 * What a process's status means for the wallet: still running elsewhere, waiting for this
 * wallet's user (approve, enter a PIN...), or finished.
 */
public enum ProcessStatusCategory {
    /**
     * Declaration order sets ordinal() and compareTo, so reordering changes both.
     */
    WAITING,
    WAITING_FOR_CURRENT_WALLET,
    FINISHED
}

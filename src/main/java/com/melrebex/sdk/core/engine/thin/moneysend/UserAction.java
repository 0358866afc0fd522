package com.melrebex.sdk.core.engine.thin.moneysend;

/**
 * Enumerates user defined actions.
 */
public enum UserAction {
    /** User approved the action */
    APPROVE,

    /** User rejected the action */
    REJECT
}

package com.melrebex.sdk.core.engine.thin.qct.model;

/**
 * The state of a quick checkout token as the MPIN server reports it (the "State" element): in use,
 * past its validity end, or revoked.
 */
public enum TokenState {
    /**
     * Reordering the constants changes their ordinal() and compareTo results.
     */
    ACTIVE,
    EXPIRED,
    REVOKED
}

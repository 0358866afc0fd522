package com.talrimex.telenormywallet;

/**
 * Outcome of the SDK's verify-MPIN flow (MPinManager.verifyMPinAsync): cancelled when the user
 * backed out of the MPIN screen without entering the MPIN.
 */
public class VerifyMPinResult {
    public boolean cancelled;

    /**
     * Returns this, so the result can be set and returned in one expression.
     */
    public VerifyMPinResult setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
        return this;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}

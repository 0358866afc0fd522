package com.talrimex.telenormywallet;

/**
 * Outcome of the SDK's change-MPIN flow (MPinManager.changeMPinAsync): cancelled when the user
 * backed out of the MPIN screen without entering the MPINs.
 */
public class ChangeMPinResult {
    public boolean cancelled;

    /**
     * Returns this, so a result can be made and flagged in one expression.
     */
    public ChangeMPinResult setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
        return this;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}

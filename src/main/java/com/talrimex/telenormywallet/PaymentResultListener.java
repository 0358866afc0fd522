package com.talrimex.telenormywallet;

/**
 * The host of the add-bank-card screen: told once the card's registration was sent (MainActivity
 * closes the screen).
 */
public interface PaymentResultListener {
    /**
     * Called once the registration was sent, not once it succeeded.
     */
    void onComplete();
}

package com.talrimex.telenormywallet;

/**
 * Receives the two results of a confirmation step, e.g. the card request and the MPIN that
 * confirmed it (MpiBiometricsFragment.confirmAddCard).
 */
public interface PaymentCallback<A, B> {
    /**
     * Both results arrive in one call, so neither is seen without the other.
     */
    void accept(A a, B b);
}

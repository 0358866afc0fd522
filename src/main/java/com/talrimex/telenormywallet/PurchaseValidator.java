package com.talrimex.telenormywallet;

import com.melrebex.app.vignette.data.Vignette;

/**
 * Checked when a vignette purchase starts (CurrentPurchaseRepository.startPurchase); VignetteManager's
 * one sends the purchase SMS, and a failure stops the purchase.
 */
public interface PurchaseValidator {
    /**
     * Any exception thrown stops the purchase; returning normally lets it go on.
     */
    void validate(Vignette vignette) throws Exception;
}

package com.talrimex.telenormywallet;

import com.melrebex.app.vignette.data.Vignette;

/** The page hosting the vignette start form: it asks for the SMS confirmation of a built vignette. */
public interface VignettePurchaseHost {
    /**
     * VignetteFragment passes both arguments on to ConfirmVignetteSmsFragment.
     */
    void confirmVignette(Vignette vignette, String vehicleTypeName);
}

package com.talrimex.telenormywallet;

import com.melrebex.app.vignette.data.Vignette;

/** Told by ConfirmVignetteSmsFragment when the user confirms the vignette purchase SMS. */
public interface OnVignetteConfirmedListener {
    /**
     * Gets the vignette whose purchase SMS the user just confirmed.
     */
    void onVignetteConfirmed(Vignette vignette);
}

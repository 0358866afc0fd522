package com.talrimex.telenormywallet;

import com.melrebex.app.vignette.data.VignetteHistoryItem;

/** Told when a vignette history item is picked to fill the purchase form again. */
public interface OnHistoryItemSelectedListener {
    /**
     * Gets the chosen history item whose data fills the purchase form again.
     */
    void onHistoryItemSelected(VignetteHistoryItem item);
}

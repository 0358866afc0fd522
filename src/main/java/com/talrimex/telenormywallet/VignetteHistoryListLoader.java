package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.app.vignette.data.VignetteHistoryItem;

import java.util.List;

/**
 * Loads the vignette purchase history ("VignetteHistoryStore") for the vignette start form, and
 * again on each VignetteHistoryChangedEvent.
 */
public class VignetteHistoryListLoader extends AsyncLoader<List<VignetteHistoryItem>> {

    public VignetteHistoryListLoader(Context context) {
        super(context, VignetteHistoryChangedEvent.class);
    }

    @Override
    public List<VignetteHistoryItem> load() throws Exception {
        // The cast throws ClassCastException if anything other than a VignetteHistoryStore is
        // registered under that TAG.
        return ((VignetteHistoryStore) ServiceLocator.get(VignetteHistoryStore.TAG)).loadHistory();
    }
}

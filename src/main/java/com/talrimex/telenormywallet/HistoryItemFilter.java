package com.talrimex.telenormywallet;

import com.melrebex.app.vignette.data.VignetteHistoryItem;

/**
 * The vignette history items the start form can be filled from (VignetteStartFragment): those
 * with a licence plate, a vehicle type and a vignette type.
 */
public final class HistoryItemFilter implements Predicate<VignetteHistoryItem> {
    /**
     * The filter holds no state, so this one shared instance serves every caller.
     */
    public static final HistoryItemFilter INSTANCE = new HistoryItemFilter();

    @Override
    public boolean passes(VignetteHistoryItem item) {
        // item itself must not be null; only its three fields are checked.
        return item.mLicensePlate != null && item.mVehicleType != null && item.mVignetteType != null;
    }
}

package com.talrimex.telenormywallet;

/**
 * Loader event carrying the id of the vignette history row that changed.
 */
public final class VignetteHistoryChangedEvent implements LoaderEvent {
    public final int vignetteHistoryId;

    /**
     * Carries only the row id, not the changed row itself.
     */
    public VignetteHistoryChangedEvent(final int id) {
        vignetteHistoryId = id;
    }

    @Override
    public String toString() {
        return "VignetteHistoryChangedEvent [mId=" + vignetteHistoryId + "]";
    }
}

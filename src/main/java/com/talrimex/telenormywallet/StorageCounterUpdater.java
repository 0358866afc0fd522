package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.app.utils.PersistentStorage;

/**
 * Updates persistent and session traffic counters.
 */
public class StorageCounterUpdater implements ByteCountListener {
    /**
     * The context is not kept; all counters live in PersistentStorage.
     */
    public StorageCounterUpdater(final Context context) {
    }

    /**
     * @param count
     *            Amount to add to the counters.
     */
    @Override
    public void addPrimary(final int count) {
        // Each counter is read, then written back. Primary counts add to both the persistent and
        // the session outgoing totals.
        PersistentStorage.setTrafficCounterOut(PersistentStorage.getTrafficCounterOut() + count);
        PersistentStorage.setSessionTrafficCounterOut(PersistentStorage.getSessionTrafficCounterOut() + count);
    }

    /**
     * @param count
     *            Amount to add to the counters.
     */
    @Override
    public void addSecondary(final int count) {
        // Secondary counts add to both incoming totals.
        PersistentStorage.setTrafficCounterIn(PersistentStorage.getTrafficCounterIn() + count);
        PersistentStorage.setSessionTrafficCounterIn(PersistentStorage.getSessionTrafficCounterIn() + count);

    }
}

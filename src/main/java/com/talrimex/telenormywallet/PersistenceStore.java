package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.internal.persistence.PersistedDataNotFoundException;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Named blobs of persisted SDK state.
 */
public interface PersistenceStore {
    /**
     * Opens the named data for writing, replacing what it held.
     */
    OutputStream openOutputStream(String storagePath) throws PersistedDataNotFoundException;

    /**
     * Opens the named data for reading. Like openOutputStream, it may throw
     * PersistedDataNotFoundException, which callers must handle.
     */
    InputStream openInputStream(String storagePath) throws PersistedDataNotFoundException;

    /**
     * @return false when there was nothing to delete or it could not be deleted
     */
    boolean deleteData(String storagePath);
}

/*
 * Stores persisted data as files at paths resolved by StoragePaths against the application
 * context, and offers read streams, write streams and deletion. A FileNotFoundException while
 * opening becomes a PersistedDataNotFoundException carrying the requested storage path. Callers
 * own the streams returned and must close them.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.sdk.core.common.internal.persistence.PersistedDataNotFoundException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FilePersistence implements PersistenceStore {

    public final Context appContext;

    public FilePersistence(Context ctx) {
        // The application context is kept instead of the one passed in, so an Activity given here
        // is not retained by the store.
        this.appContext = ctx.getApplicationContext();
    }

    @Override
    public OutputStream openOutputStream(String storagePath) throws PersistedDataNotFoundException {
        try {
            // Append is false, so opening for output truncates any existing file and every write
            // replaces the earlier content.
            return new FileOutputStream(StoragePaths.resolvePath(appContext, storagePath), false);
        } catch (FileNotFoundException e) {
            // FileOutputStream also reports a file that cannot be created or opened, such as one
            // in a missing directory, as not found.
            throw new PersistedDataNotFoundException(storagePath);
        }
    }

    @Override
    public InputStream openInputStream(String storagePath) throws PersistedDataNotFoundException {
        try {
            return new FileInputStream(StoragePaths.resolvePath(appContext, storagePath));
        } catch (FileNotFoundException e) {
            throw new PersistedDataNotFoundException(storagePath);
        }
    }

    @Override
    public boolean deleteData(String storagePath) {
        // Returns false when nothing was deleted, a missing file included. No exception is thrown.
        return new File(StoragePaths.resolvePath(appContext, storagePath)).delete();
    }
}

/*
 * DocumentFile backed by one document Uri. Reads such as readability, existence, name, type, size
 * and modification time are answered by DocumentFileUtils from the stored Context and Uri.
 * Deletion goes through DocumentsContract. Creating children, listing and renaming throw
 * UnsupportedOperationException, so callers must treat each instance as a leaf.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * API 19 is the level where DocumentsContract became available.
 */
@RequiresApi(19)
public class SafDocumentFile extends DocumentFile {
    /**
     * Both fields are public and reassignable, and every query reads them at call time, so
     * changing uri redirects later calls.
     */
    public Context context;
    public Uri uri;

    public SafDocumentFile(@Nullable DocumentFile parent, Context context, Uri uri) {
        super(parent);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public boolean canRead() {
        return DocumentFileUtils.canRead(context, uri);
    }

    @Override
    public boolean canWrite() {
        return DocumentFileUtils.canWrite(context, uri);
    }

    @Override
    public DocumentFile createDirectory(String displayName) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DocumentFile createFile(String mimeType, String displayName) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean delete() {
        // Any exception from the content resolver is turned into false, so a thrown error and a
        // delete reported as unsuccessful look the same to callers.
        try {
            return DocumentsContract.deleteDocument(context.getContentResolver(), uri);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean exists() {
        return DocumentFileUtils.exists(context, uri);
    }

    @Override
    @Nullable
    public String getName() {
        return DocumentFileUtils.getName(context, uri);
    }

    @Override
    @Nullable
    public String getType() {
        return DocumentFileUtils.getType(context, uri);
    }

    @Override
    public Uri getUri() {
        // Unlike the other getters, this returns the stored Uri with no lookup, so it works even
        // after the document is gone.
        return uri;
    }

    @Override
    public boolean isDirectory() {
        return DocumentFileUtils.isDirectory(context, uri);
    }

    @Override
    public boolean isFile() {
        return DocumentFileUtils.isFile(context, uri);
    }

    @Override
    public boolean isVirtual() {
        return DocumentFileUtils.isVirtual(context, uri);
    }

    @Override
    public long lastModified() {
        return DocumentFileUtils.lastModified(context, uri);
    }

    @Override
    public long length() {
        return DocumentFileUtils.length(context, uri);
    }

    @Override
    public DocumentFile[] listFiles() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean renameTo(String displayName) {
        throw new UnsupportedOperationException();
    }
}

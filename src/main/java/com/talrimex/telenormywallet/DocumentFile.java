/*
 * Abstract file-like view over a document URI. Subclasses answer every query and change, while
 * this class only keeps the parent the document was created under.
 */
package com.talrimex.telenormywallet;

import android.net.Uri;
import androidx.annotation.Nullable;

/**
 * A file or directory of a document provider, reached by its URI.
 */
public abstract class DocumentFile {
    /**
     * Null for a document made without a parent; getParentFile hands back this field without
     * asking the provider.
     */
    @Nullable
    public final DocumentFile parent;

    public DocumentFile(@Nullable DocumentFile parent) {
        this.parent = parent;
    }

    @Nullable
    public DocumentFile getParentFile() {
        return parent;
    }

    public abstract boolean canRead();

    public abstract boolean canWrite();

    @Nullable
    public abstract DocumentFile createDirectory(String displayName);

    @Nullable
    public abstract DocumentFile createFile(String mimeType, String displayName);

    public abstract boolean delete();

    public abstract boolean exists();

    @Nullable
    public abstract String getName();

    @Nullable
    public abstract String getType();

    public abstract Uri getUri();

    public abstract boolean isDirectory();

    public abstract boolean isFile();

    public abstract boolean isVirtual();

    public abstract long lastModified();

    public abstract long length();

    public abstract DocumentFile[] listFiles();

    public abstract boolean renameTo(String displayName);
}

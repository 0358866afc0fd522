/*
 * Answers file questions about a document URI by querying one column of the document's row through
 * the ContentResolver. Each call runs its own query, so canWrite costs two provider round trips,
 * and its values may come from different moments. Nothing throws: the two query helpers turn an
 * empty cursor, a null column or any exception into the caller's default.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import androidx.annotation.Nullable;

/**
 * Reads the columns of one document from its provider. A missing document or a failing query
 * gives the default (null, 0 or false).
 */
public final class DocumentFileUtils {
    private DocumentFileUtils() {
    }

    public static boolean isVirtual(Context context, Uri uri) {
        if (!DocumentsContract.isDocumentUri(context, uri)) {
            return false;
        }
        // The flags column is a bit set, and FLAG_VIRTUAL_DOCUMENT marks a document with no byte
        // stream of its own; a URI that is not a document URI skips the query and gives false.
        return (queryForLong(context, uri, DocumentsContract.Document.COLUMN_FLAGS, 0)
                & DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT) != 0;
    }

    @Nullable
    public static String getName(Context context, Uri uri) {
        return queryForString(context, uri, DocumentsContract.Document.COLUMN_DISPLAY_NAME, null);
    }

    /**
     * The MIME type, or null for a directory.
     */
    @Nullable
    public static String getType(Context context, Uri uri) {
        String rawType = queryForString(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE, null);
        // A directory's MIME type is MIME_TYPE_DIR, which becomes null here, so callers see null
        // both for directories and for unknown types.
        return DocumentsContract.Document.MIME_TYPE_DIR.equals(rawType) ? null : rawType;
    }

    public static boolean isDirectory(Context context, Uri uri) {
        return DocumentsContract.Document.MIME_TYPE_DIR.equals(
                queryForString(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE, null));
    }

    public static boolean isFile(Context context, Uri uri) {
        String type = queryForString(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE, null);
        // A row with no MIME type, or a missing document, is neither file nor directory.
        return !(DocumentsContract.Document.MIME_TYPE_DIR.equals(type) || TextUtils.isEmpty(type));
    }

    public static long lastModified(Context context, Uri uri) {
        return queryForLong(context, uri, DocumentsContract.Document.COLUMN_LAST_MODIFIED, 0);
    }

    public static long length(Context context, Uri uri) {
        return queryForLong(context, uri, DocumentsContract.Document.COLUMN_SIZE, 0);
    }

    /**
     * Readable when the app holds read permission on the URI and the document has a type.
     */
    public static boolean canRead(Context context, Uri uri) {
        if (context.checkCallingOrSelfUriPermission(uri, android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // getType maps directories to null, so the isDirectory query is needed for a directory to
        // count as readable.
        return !TextUtils.isEmpty(getType(context, uri)) || isDirectory(context, uri);
    }

    /**
     * Writable when the app holds write permission and the provider allows deleting, writing, or
     * (for a directory) creating children.
     */
    public static boolean canWrite(Context context, Uri uri) {
        if (context.checkCallingOrSelfUriPermission(uri, android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        String type = queryForString(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE, null);
        // The flags are int constants, so narrowing the long column to int keeps every flag bit.
        int flags = (int) queryForLong(context, uri, DocumentsContract.Document.COLUMN_FLAGS, 0);
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        // A deletable document counts as writable whatever its type; otherwise a directory needs
        // FLAG_DIR_SUPPORTS_CREATE and a file needs FLAG_SUPPORTS_WRITE, so a directory with only
        // FLAG_SUPPORTS_WRITE set is not writable.
        if ((flags & DocumentsContract.Document.FLAG_SUPPORTS_DELETE) != 0) {
            return true;
        }
        if (DocumentsContract.Document.MIME_TYPE_DIR.equals(type)) {
            return (flags & DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE) != 0;
        }
        return (flags & DocumentsContract.Document.FLAG_SUPPORTS_WRITE) != 0;
    }

    public static boolean exists(Context context, Uri uri) {
        // Only the document id is requested; any row means the document exists, and a provider
        // error counts as absent.
        try (Cursor c = context.getContentResolver().query(uri,
                new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null)) {
            return c != null && c.getCount() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    @Nullable
    public static String queryForString(Context context, Uri uri, String column, @Nullable String defaultValue) {
        // try-with-resources closes the cursor on every path and skips close when the query
        // returned null.
        try (Cursor c = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            // moveToFirst fails on an empty cursor, and isNull catches a row whose column holds no
            // value; both give the default.
            if (c != null && c.moveToFirst() && !c.isNull(0)) {
                return c.getString(0);
            }
            return defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long queryForLong(Context context, Uri uri, String column, long defaultValue) {
        try (Cursor c = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            // Same rules as queryForString, read as a long; used for flags, sizes and modification
            // times.
            if (c != null && c.moveToFirst() && !c.isNull(0)) {
                return c.getLong(0);
            }
            return defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}

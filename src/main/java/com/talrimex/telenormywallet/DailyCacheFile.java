/*
 * Keeps a single string in a named file under the app's cache directory, with each subclass
 * choosing the file name and optionally the maximum age. isFresh judges the file by its
 * modification time against getMaxAgeMillis, readCache returns its first line, and writeCache
 * replaces the content or, given null, deletes the file.
 */
package com.talrimex.telenormywallet;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Date;

public abstract class DailyCacheFile {

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, the default returned by getMaxAgeMillis.
     */
    public static final long ONE_DAY_MILLIS = 86400000L;

    public final Context context;

    public DailyCacheFile(Context context) {
        this.context = context;
    }

    public abstract String getCacheName();

    public final File getCacheFile() {
        return new File(context.getCacheDir(), getCacheName());
    }

    public final String readCache() throws Exception {

        File cache = getCacheFile();

        InputStream in = new FileInputStream(cache);
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));

        // Only the first line is returned, so data containing line breaks comes back cut short; an
        // empty file yields null.
        String result = reader.readLine();
        reader.close();
        in.close();
        return result;
    }

    public long getMaxAgeMillis() {
        return ONE_DAY_MILLIS;
    }

    public final boolean isFresh() throws Exception {
        File cache = getCacheFile();
        if (!cache.isFile()) {
            return false;
        }
        long now = new Date().getTime();
        long then = cache.lastModified();
        long age = now - then;
        // An age equal to the limit still counts as fresh; a file written 23 hours ago has age
        // 82,800,000 ≤ 86,400,000 under the default.
        return age <= getMaxAgeMillis();
    }

    public final void writeCache(String data) throws Exception {

        if (data == null) {
            deleteCacheFile();
            return;
        }

        File cache = getCacheFile();

        // False truncates the file, so each write replaces the previous content.
        boolean append = false;
        OutputStream out = new FileOutputStream(cache, append);
        PrintWriter writer = new PrintWriter(out);

        writer.write(data);
        writer.flush();
        writer.close();
        out.close();
    }

    public final boolean deleteCacheFile() {
        File cache = getCacheFile();
        // False when no regular file exists or when the delete fails.
        return cache.isFile() && cache.delete();
    }
}

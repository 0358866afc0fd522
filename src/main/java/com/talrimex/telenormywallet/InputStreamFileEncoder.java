/*
 * Copies an InputStream into a file through a 64 KiB buffer borrowed from a shared ArrayPool, and
 * returns whether the whole copy finished. An IOException is logged at debug level and turns into
 * false instead of being thrown.
 */
package com.talrimex.telenormywallet;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import androidx.annotation.NonNull;

/**
 * Writes the data of an {@link InputStream} into a file.
 */
public class InputStreamFileEncoder implements FileCallback<InputStream> {

    public static final String TAG = "StreamEncoder";
    public final ArrayPool bufferPool;

    public InputStreamFileEncoder(ArrayPool bufferPool) {
        this.bufferPool = bufferPool;
    }

    @Override
    public boolean onFile(@NonNull InputStream obj, @NonNull File file,
            @NonNull Options options) {
        boolean success = false;
        OutputStream os = null;
        // The buffer goes back to the pool in the finally block on every path, so no reference to
        // it may outlive this call.
        byte[] buffer = bufferPool.get(65536, byte[].class);

        try {

            os = new FileOutputStream(file);

            int read;
            // read returns -1 at end of stream; only the bytes actually read are written, so a
            // short last chunk of 1000 bytes writes 1000, not 65536.
            while ((read = obj.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // Closing here lets a failed close count as a failed copy; the finally close only
            // matters when an exception skipped this line.
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // already closed or not closable; ignored
                }
            }
            bufferPool.put(buffer);
        }
        return success;
    }
}

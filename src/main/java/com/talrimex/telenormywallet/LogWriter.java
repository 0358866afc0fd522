/*
 * Writer that buffers characters and sends each completed line to Log.d under the given tag; flush
 * and close emit any partial line.
 */
package com.talrimex.telenormywallet;

import android.util.Log;

import androidx.annotation.RestrictTo;

import java.io.Writer;

@Deprecated
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public class LogWriter extends Writer {
    public StringBuilder buffer = new StringBuilder(128);
    public final String tag;

    public LogWriter(String tag) {
        this.tag = tag;
    }

    // An empty buffer logs nothing, so consecutive newlines produce no blank log entries.
    public final void flushLine() {
        if (this.buffer.length() > 0) {
            Log.d(this.tag, this.buffer.toString());
            StringBuilder stringBuilder = this.buffer;
            stringBuilder.delete(0, stringBuilder.length());
        }
    }

    @Override
    public void close() {
        flushLine();
    }

    @Override
    public void flush() {
        flushLine();
    }

    @Override
    public void write(char[] buffer, int offset, int length) {
        for (int i = 0; i < length; i++) {
            char c = buffer[offset + i];
            // The newline itself is never logged; it only ends the line.
            if (c == '\n') {
                flushLine();
            } else {
                this.buffer.append(c);
            }
        }
    }
}

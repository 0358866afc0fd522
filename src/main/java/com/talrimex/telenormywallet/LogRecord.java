/*
 * One log entry: level, time in milliseconds since the epoch, tag and message, fixed at
 * construction.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.logger.LogLevel;

/**
 * One log entry handed to the log sinks.
 */
public class LogRecord {
    public final LogLevel level;
    public final long time;
    public final String tag;
    public final String message;

    public LogRecord(LogLevel level) {
        // Stamps the current time and leaves tag and message null.
        this(level, System.currentTimeMillis(), null, null);
    }

    public LogRecord(LogLevel level, long time, String tag, String message) {
        this.level = level;
        this.time = time;
        this.tag = tag;
        this.message = message;
    }
}

package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.logger.LogLevel;

/**
 * One log entry handed to the log sinks.
 */
public class LogRecord {
    public final LogLevel level;

    public LogRecord(LogLevel level) {
        this.level = level;
    }
}

/*
 * Passes a log record to the wrapped callback only when its level is at or above a minimum,
 * comparing enum ordinals.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.logger.LogLevel;

public class LevelFilteringLogger implements ResultCallback2 {
    public final ResultCallback2 delegate;
    public final LogLevel minLevel;

    public LevelFilteringLogger(ResultCallback2 delegate, LogLevel minLevel) {
        // Both arguments are required, and null is rejected at construction.
        this.delegate = MelrebexUtils.requireNonNullMessage(
                delegate, "The validated object is null"
        );
        this.minLevel = MelrebexUtils.requireNonNullMessage(
                minLevel, "The validated object is null"
        );
    }

    @Override
    public void onResult(LogRecord record) {
        // Relies on LogLevel being declared from least to most severe.
        if (record.level.ordinal() >= minLevel.ordinal()) {
            delegate.onResult(record);
        }
    }
}

package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.logger.LogLevel;

/**
 * The level from which the app's loggers write; set once through Logger.configure.
 */
public class LoggerConfig {
    /**
     * Debug level until Logger.configure replaces the config.
     */
    public static final LoggerConfig DEFAULT = new LoggerConfig(LogLevel.DEBUG);

    public final LogLevel level;

    public LoggerConfig(LogLevel level) {
        this.level = level;
    }
}

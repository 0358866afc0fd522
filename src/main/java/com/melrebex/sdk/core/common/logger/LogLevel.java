package com.melrebex.sdk.core.common.logger;

/**
 * Every logger could have one of these levels.
 */
public enum LogLevel {
    /**
     * Ordered from most to least verbose; NONE comes last, after ERROR.
     */
    TRACE, DEBUG, INFO, WARNING, ERROR, NONE
}

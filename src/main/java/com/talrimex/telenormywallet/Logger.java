package com.talrimex.telenormywallet;

import android.util.Log;

/**
 * Tagged logger writing to android.util.Log; obtained per class or per tag.
 */
public class Logger {
    public final String tag;

    /** Set by the application at start; see configure. */
    public static LoggerConfig config = LoggerConfig.DEFAULT;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static void configure(LoggerConfig loggerConfig) {
        config = loggerConfig;
    }

    public static Logger forClass(Class<?> cls) {
        return new Logger(cls.getSimpleName());
    }

    public static Logger forTag(String tag) {
        return new Logger(tag);
    }

    public static Logger getLogger(Class<?> cls) {
        return forClass(cls);
    }

    public static Logger getLogger(String tag) {
        return forTag(tag);
    }

    public static Logger create(String tag) {
        return forTag(tag);
    }

    public void verbose(String msg) {
        Log.v(tag, msg);
    }

    public void debug(String msg) {
        Log.d(tag, msg);
    }

    public void debug(String msg, Throwable t) {
        Log.d(tag, msg, t);
    }

    public void info(String msg) {
        Log.i(tag, msg);
    }

    public void info(String msg, Throwable t) {
        Log.i(tag, msg, t);
    }

    public void warn(String msg) {
        Log.w(tag, msg);
    }

    public void warn(String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public void warn(Throwable t) {
        Log.w(tag, t);
    }

    public void error(String msg) {
        Log.e(tag, msg);
    }

    public void error(String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public void error(Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }

    /** Plain log line at debug level. */
    public void log(String msg) {
        debug(msg);
    }

    public void log(String msg, Throwable t) {
        debug(msg, t);
    }

    public void e(String msg) {
        error(msg);
    }

    public void i(String msg, Throwable t) {
        info(msg, t);
    }

    public void onError(Throwable t) {
        error(t);
    }
}

/*
 * Each logging method writes to android.util.Log under the logger's tag and then hands a LogRecord
 * at the matching level to every registered output device. The device list is static, so it is
 * shared by all loggers. Verbose maps to LogLevel.TRACE and warn to WARNING. The short aliases
 * (log, e, i, onError, getLogger, create) forward to the named methods.
 */
package com.talrimex.telenormywallet;

import android.util.Log;

import com.melrebex.sdk.core.common.logger.LogLevel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tagged logger writing to android.util.Log; obtained per class or per tag.
 */
public class Logger {
    /**
     * Used both for android.util.Log and as the tag of every record sent to the devices.
     */
    public final String tag;

    /** Set by the application at start; see configure. */
    public static LoggerConfig config = LoggerConfig.DEFAULT;

    /** Output devices (CorePackage's log file) that get every record as well. */
    public static final List<ResultCallback2> devices = new CopyOnWriteArrayList<>();

    /**
     * A device added here also receives records from loggers created earlier, since every logger
     * reads the same static list.
     */
    public static void addDevice(ResultCallback2 device) {
        devices.add(device);
    }

    public final void toDevices(LogLevel level, String msg, Throwable t) {
        // No record is built when no device is registered.
        if (devices.isEmpty()) {
            return;
        }
        // With a throwable, its stack trace is appended to the message after a newline; the time
        // is taken here, right after the android.util.Log call.
        LogRecord record = new LogRecord(level, System.currentTimeMillis(), tag, t == null ? msg : msg + "\n" + Log.getStackTraceString(t));
        // The copy-on-write list lets a device be added from another thread while this loop runs
        // without a ConcurrentModificationException.
        for (ResultCallback2 device : devices) {
            device.onResult(record);
        }
    }

    public Logger(String tag) {
        this.tag = tag;
    }

    public static void configure(LoggerConfig loggerConfig) {
        config = loggerConfig;
    }

    public static Logger forClass(Class<?> cls) {
        // Tag is the simple class name, so classes with the same simple name in different packages
        // share a tag.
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
        toDevices(LogLevel.TRACE, msg, null);
    }

    public void debug(String msg) {
        Log.d(tag, msg);
        toDevices(LogLevel.DEBUG, msg, null);
    }

    public void debug(String msg, Throwable t) {
        Log.d(tag, msg, t);
        toDevices(LogLevel.DEBUG, msg, t);
    }

    public void info(String msg) {
        Log.i(tag, msg);
        toDevices(LogLevel.INFO, msg, null);
    }

    public void info(String msg, Throwable t) {
        Log.i(tag, msg, t);
        toDevices(LogLevel.INFO, msg, t);
    }

    public void warn(String msg) {
        Log.w(tag, msg);
        toDevices(LogLevel.WARNING, msg, null);
    }

    public void warn(String msg, Throwable t) {
        Log.w(tag, msg, t);
        toDevices(LogLevel.WARNING, msg, t);
    }

    public void warn(Throwable t) {
        Log.w(tag, t);
        // The record's message is empty, so it holds only the newline and the stack trace.
        toDevices(LogLevel.WARNING, "", t);
    }

    public void error(String msg) {
        Log.e(tag, msg);
        toDevices(LogLevel.ERROR, msg, null);
    }

    public void error(String msg, Throwable t) {
        Log.e(tag, msg, t);
        toDevices(LogLevel.ERROR, msg, t);
    }

    public void error(Throwable t) {
        // The throwable's string form is used as the message for both outputs.
        Log.e(tag, String.valueOf(t), t);
        toDevices(LogLevel.ERROR, String.valueOf(t), t);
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

/*
 * Acts as a coroutine exception handler that, on API levels 26 and 27 only, forwards an exception
 * to the handler returned by Thread's getUncaughtExceptionPreHandler, found by reflection. The
 * method lookup runs once, and its result, possibly null, is cached in _preHandler. On other API
 * levels, or when no handler comes back, handleException returns without doing anything.
 */
package com.talrimex.telenormywallet;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.CoroutineContext;
import org.jetbrains.annotations.NotNull;

public final class CoroutineUncaughtHandler extends kotlin.coroutines.AbstractCoroutineContextElement
        implements kotlinx.coroutines.CoroutineExceptionHandler {

    public CoroutineUncaughtHandler() {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
    }

    // Holds this until the lookup has run, then the found Method or null.
    @Exported
    private volatile Object _preHandler = this;

    public final Method getUncaughtExceptionPreHandler() {
        Object e = _preHandler;
        if (e != this) return (Method)e;

        Method e2;
        try {
            Method method = Thread.class
                    .getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[]{});
            // Only a public static method is kept, since it is invoked with a null receiver; any
            // other shape, or any failure during lookup, caches null.
            if (Modifier
                    .isPublic(method.getModifiers()) && Modifier
                    .isStatic(method.getModifiers())) {
                e2 = method;
            }
            else {
                e2 = null;
            }
        }
        catch (final Throwable lookupError) {
            e2 = null;
        }

        this._preHandler = e2;
        return e2;
    }

    @Override
    public void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            Method preHandler = getUncaughtExceptionPreHandler();
            Thread.UncaughtExceptionHandler handler = null;
            if (preHandler != null) {
                Object result;
                // Exceptions from the invoke call propagate to the caller (wrapped: the interface declares none).
                try {
                    result = preHandler.invoke(null);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException(e);
                }
                // A result that is null or not an UncaughtExceptionHandler is ignored, so no
                // handler is called.
                if (result instanceof Thread.UncaughtExceptionHandler) {
                    handler = (Thread.UncaughtExceptionHandler)result;
                }
            }
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}

/*
 * Builds the main coroutine dispatcher. tryCreateDispatcher hands the chosen factory and the full
 * factory list to the kotlinx helper; createMissingDispatcher returns a dispatcher that holds the
 * cause and hint and fails on use. Building it never throws; the error only appears when code
 * first asks whether dispatch is needed, or dispatches.
 */
package com.talrimex.telenormywallet;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatchersKt;

/**
 * Creates Dispatchers.Main (MainDispatcherLoader): from the chosen factory, or a stand-in that
 * fails on first use when no factory could make one.
 */
public final class MainDispatchers {
    private MainDispatchers() {
    }

    public static MainCoroutineDispatcher tryCreateDispatcher(MainDispatcherFactory factory, List<? extends MainDispatcherFactory> factories) {
        return MainDispatchersKt.tryCreateDispatcher(factory, factories);
    }

    public static MainCoroutineDispatcher createMissingDispatcher(Throwable cause, String errorHint) {
        return new MissingMainDispatcher(cause, errorHint);
    }

    /**
     * Dispatchers.Main when none is available: every use throws, naming the cause.
     */
    public static final class MissingMainDispatcher extends MainCoroutineDispatcher {
        public final Throwable cause;
        public final String errorHint;

        public MissingMainDispatcher(Throwable cause, String errorHint) {
            this.cause = cause;
            this.errorHint = errorHint;
        }

        @Override
        public MainCoroutineDispatcher getImmediate() {
            // getImmediate returns this instead of throwing, so only the dispatch paths raise the
            // error.
            return this;
        }

        @Override
        public boolean isDispatchNeeded(CoroutineContext context) {
            throw missing();
        }

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            throw missing();
        }

        /**
         * The text gets ", e.g. " plus the hint only when a hint is present, and the cause is
         * chained so its stack trace shows why no dispatcher was made.
         */
        public IllegalStateException missing() {
            String message = "Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher"
                    + (errorHint == null ? "" : ", e.g. " + errorHint);
            return new IllegalStateException(message, cause);
        }

        @Override
        public String toString() {
            // toString does not throw, so the dispatcher can still be logged; with no cause it
            // prints Dispatchers.Main[missing].
            return "Dispatchers.Main[missing" + (cause == null ? "" : ", cause=" + cause) + ']';
        }
    }
}

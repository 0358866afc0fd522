/*
 * Extends Kotlin's KCallable and Function with flags for the inline, infix, external and operator
 * modifiers, and redeclares isSuspend from KCallable.
 */
package com.talrimex.telenormywallet;

public interface KFunctionModifiers<R> extends kotlin.reflect.KCallable<R>, kotlin.Function<R> {
    boolean isInline();

    boolean isInfix();

    boolean isExternal();

    boolean isOperator();

    @Override
    boolean isSuspend();

    /**
     * Holds five empty static methods, each tagged SinceVersion 1.1; calling any of them does
     * nothing.
     */
    final class VersionedStubs {
        @SinceVersion(version = "1.1")
        public static void since11First() {
        }

        @SinceVersion(version = "1.1")
        public static void since11Second() {
        }

        @SinceVersion(version = "1.1")
        public static void since11Third() {
        }

        @SinceVersion(version = "1.1")
        public static void since11Fourth() {
        }

        @SinceVersion(version = "1.1")
        public static void since11Fifth() {
        }
    }
}

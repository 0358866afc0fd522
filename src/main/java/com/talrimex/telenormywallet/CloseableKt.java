package com.talrimex.telenormywallet;

import org.jetbrains.annotations.Nullable;

/**
 * Helpers to close an {@link AutoCloseable} after use.
 */
public final class CloseableKt {


    /**
     * Closes this {@link AutoCloseable}, suppressing possible exception or error thrown by {@link AutoCloseable#close} function when
     * it's being closed by {@code cause} exception in the handler of {@code try} block.
     * Unless the {@code cause} is null, these possible exceptions are added to the suppressed
     * exception list of {@code cause}.
     *
     */
    @kotlin.PublishedApi
    @SinceKotlin(version = "1.2")
    public static final void closeFinally(@Nullable AutoCloseable autoCloseable, @Nullable Throwable th) throws Exception {
        // A null resource is skipped, so use() also accepts a null closeable.
        if (autoCloseable == null) {
            return;
        }
        // With no pending failure, an exception from close reaches the caller.
        if (th == null) {
            autoCloseable.close();
            return;
        }
        try {
            autoCloseable.close();
        } catch (Throwable e) {
            kotlin.ExceptionsKt.addSuppressed(th, e);
        }
    }

    /**
     * Runs {@code block} on the closeable and closes it afterwards, also when the block throws.
     */
    @InlineOnly
    @SinceKotlin(version = "1.2")
    public static final <T extends AutoCloseable, R> R use(T closeable, kotlin.jvm.functions.Function1<? super T, ? extends R> block) throws Exception {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
        T resource = closeable;
        Throwable th = null;
        try {
            // Any throwable from the block is recorded before it is rethrown, so closeFinally can
            // attach close errors to it.
            return block.invoke(resource);
        } catch (Throwable th2) {
            th = th2;
            throw th2;
        } finally {
            kotlin.jvm.internal.InlineMarker.finallyStart(1);
            closeFinally(resource, th);
            kotlin.jvm.internal.InlineMarker.finallyEnd(1);
        }
    }
}

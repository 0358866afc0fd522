/*
 * Declares a disposable handle that exposes its parent Job and reports whether it handles a given
 * failure; the ERROR-level deprecation makes any use from Kotlin a compile error.
 */
package com.talrimex.telenormywallet;

import kotlin.DeprecationLevel;
import org.jetbrains.annotations.NotNull;

/**
 * Internal handle that links a job to its parent.
 */
@InternalApi
@kotlin.Deprecated(
        message = "This is internal API and may be removed in the future releases",
        level = DeprecationLevel.ERROR
)
public interface InternalJob extends kotlinx.coroutines.DisposableHandle {

    @Exported
    @InternalApi
    kotlinx.coroutines.Job getParent();

    @InternalApi
    boolean handlesException(@NotNull Throwable cause);

    public static final class Defaults {
        @InternalApi
        public static void noOp() {
        }
    }
}

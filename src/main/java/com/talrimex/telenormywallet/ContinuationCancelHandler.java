/*
 * Cancellation handler bound to one CancellableContinuationImpl. When it fires, it ignores the
 * cause it receives and reports the continuation's own cancellation cause, derived from getJob(),
 * as a parent cancellation.
 */
package com.talrimex.telenormywallet;

@PlatformMarker
public final class ContinuationCancelHandler extends CancelHandlerBase {
    @kotlin.jvm.JvmField
    @InlineOnly
    public final kotlinx.coroutines.CancellableContinuationImpl<?> continuation;

    public ContinuationCancelHandler(@InlineOnly kotlinx.coroutines.CancellableContinuationImpl<?> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onCancellation(@Exported Throwable cause) {
        continuation.parentCancelled$kotlinx_coroutines_core(continuation.getContinuationCancellationCause(getJob()));
    }

    @Override
    public Object invoke(Object cause) {
        // A cause that is not a Throwable fails the cast; returning Unit.INSTANCE matches a Kotlin
        // function that returns Unit.
        onCancellation((Throwable) cause);
        return kotlin.Unit.INSTANCE;
    }
}

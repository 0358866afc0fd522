package com.talrimex.telenormywallet;

@PlatformMarker
public final class ContinuationCancelHandler extends CancelHandlerBase {
    @FieldMarker
    @InlineOnly
    public final kotlinx.coroutines.c<?> continuation;

    public ContinuationCancelHandler(@InlineOnly kotlinx.coroutines.c<?> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onCancellation(@Exported Throwable cause) {
        continuation.Q(continuation.y(getJob()));
    }

    /**
     * The argument is cast to Throwable, so any other non-null value throws ClassCastException;
     * the call always returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object cause) {
        onCancellation((Throwable) cause);
        return Unit.INSTANCE;
    }
}

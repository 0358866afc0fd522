package com.talrimex.telenormywallet;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * The coroutine behind CoroutineBuilders.launch: an uncaught failure goes to the context's
 * exception handler.
 */
public class JobCoroutine extends AbstractCoroutine<kotlin.Unit> {
    public JobCoroutine(CoroutineContext parentContext, boolean active) {
        // true links this job to the parent's job, so cancelling the parent reaches it.
        super(parentContext, true, active);
    }

    @Override
    public boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        // Returning true reports the failure as handled after passing it to the handler.
        return true;
    }
}

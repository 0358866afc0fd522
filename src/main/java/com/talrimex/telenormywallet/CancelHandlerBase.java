package com.talrimex.telenormywallet;

import kotlinx.coroutines.Job;

/**
 * A cancellation handler: invoke(cause) hands the cause to onCancellation. The job is the one
 * the handler was installed on, where it was installed on a job.
 */
public abstract class CancelHandlerBase {
    /**
     * The job stays null unless set, so getJob can return null.
     */
    public Job job;

    public Job getJob() {
        return job;
    }

    /**
     * invoke returns Object in the style of a Kotlin function value.
     */
    public abstract Object invoke(Object cause);

    public abstract void onCancellation(Throwable cause);
}

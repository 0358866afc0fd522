/*
 * Status constants, each pairing the WAITING category with its own identifier string.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.status.AbstractProcessStatus;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatusCategory;

/**
 * Shared ProcessStatus constants in the waiting category.
 */
public class ProcessStatuses3 {
    /**
     * One shared instance per status, so code holding these constants can compare them by
     * reference.
     */
    public static final ProcessStatus WAITING_FOR_EXTERNAL_PAYMENT = new AbstractProcessStatus(ProcessStatusCategory.WAITING, "WaitingForExternalPayment");
    public static final ProcessStatus WILL_STOP = new AbstractProcessStatus(ProcessStatusCategory.WAITING, "WillStop");
}

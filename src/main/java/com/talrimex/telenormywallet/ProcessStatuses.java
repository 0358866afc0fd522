package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.status.AbstractProcessStatus;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatusCategory;

/**
 * Statuses of payments beyond the common ones: cancelled, waiting for the user's approval or for
 * the payer's authentication (3-D Secure).
 */
public class ProcessStatuses {
    /**
     * Category FINISHED, so it counts among ended payments.
     */
    public static final ProcessStatus CANCELLED = new AbstractProcessStatus(ProcessStatusCategory.FINISHED, "CANCELLED");
    /**
     * An alias, not a new status: it is the same object as WAITING_FOR_APPROVAL.
     */
    public static final ProcessStatus REQUIRES_APPROVAL = ProcessStatus.WAITING_FOR_APPROVAL;
    /**
     * Category WAITING_FOR_CURRENT_WALLET, so it counts as waiting on this wallet.
     */
    public static final ProcessStatus waitingForPayerAuthentication = new AbstractProcessStatus(ProcessStatusCategory.WAITING_FOR_CURRENT_WALLET, "WAITING_FOR_PAYER_AUTHENTICATION");
}

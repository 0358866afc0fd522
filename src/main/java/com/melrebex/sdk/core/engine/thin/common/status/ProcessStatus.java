package com.melrebex.sdk.core.engine.thin.common.status;

/**
 * The status of a server-side process (payment, transfer, activation...): a name and its category.
 */
public interface ProcessStatus {
    ProcessStatus IN_PROGRESS = new AbstractProcessStatus(ProcessStatusCategory.WAITING, "IN_PROGRESS");
    ProcessStatus WAITING_FOR_APPROVAL = new AbstractProcessStatus(ProcessStatusCategory.WAITING_FOR_CURRENT_WALLET, "WAITING_FOR_APPROVAL");
    /**
     * SUCCESSFUL and FAILED share FINISHED; check the constant itself to tell success from
     * failure.
     */
    ProcessStatus SUCCESSFUL = new AbstractProcessStatus(ProcessStatusCategory.FINISHED, "SUCCESSFUL");
    ProcessStatus FAILED = new AbstractProcessStatus(ProcessStatusCategory.FINISHED, "FAILED");

    ProcessStatusCategory getCategory();

    String getName();
}

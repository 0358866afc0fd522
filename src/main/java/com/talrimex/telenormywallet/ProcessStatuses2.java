/*
 * Defines three process status constants: two in the WAITING category, waiting for the acquirer
 * and waiting for the other party, and one FINISHED status named UNKNOWN_FINISHED. Each pairs a
 * category with a name string.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.status.AbstractProcessStatus;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatusCategory;

public class ProcessStatuses2 {
    public static final ProcessStatus waitingForAcquirer = new AbstractProcessStatus(ProcessStatusCategory.WAITING, "WAITING_FOR_ACQUIRER");
    public static final ProcessStatus waitingForOtherParty = new AbstractProcessStatus(ProcessStatusCategory.WAITING, "WAITING_FOR_OTHER_PARTY");
    public static final ProcessStatus unknownFinished = new AbstractProcessStatus(ProcessStatusCategory.FINISHED, "UNKNOWN_FINISHED");
}

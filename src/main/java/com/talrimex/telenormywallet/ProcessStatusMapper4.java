/*
 * Turns a status name into a ProcessStatus. Names found in the bidirectional map resolve directly.
 * "Completed" is not in the map; it resolves to SUCCESSFUL when payStatus is 0 and to FAILED for
 * any other value.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;

import org.apache.commons.collections4.BidiMap;
import org.apache.commons.collections4.bidimap.DualHashBidiMap;

public class ProcessStatusMapper4 {
    public static final String completedName = "Completed";

    /**
     * DualHashBidiMap keeps values unique as well as keys, so getKey can look up a status by its
     * name. Adding a second status with an existing name would replace the earlier entry.
     */
    public static final BidiMap<ProcessStatus, String> statusNames;
    public static final ProcessStatus successStatus = ProcessStatus.SUCCESSFUL;
    public static final ProcessStatus failedStatus = ProcessStatus.FAILED;

    static {
        statusNames = new DualHashBidiMap<>();
        statusNames.put(ProcessStatus.IN_PROGRESS, "InProgress");
        statusNames.put(ProcessStatuses3.WAITING_FOR_EXTERNAL_PAYMENT, "WaitingForExternalPayment");
        statusNames.put(ProcessStatuses3.WILL_STOP, "WillStop");
    }

    /**
     * Example: ("Completed", 0) gives SUCCESSFUL, ("Completed", 7) gives FAILED, and ("Done", 0)
     * throws. A null name is not found in the map and does not equal completedName, so it also
     * throws.
     */
    public static ProcessStatus statusFromName(String statusName, Integer payStatus) {
        ProcessStatus status = statusNames.getKey(statusName);
        if (status != null) {
            return status;
        }
        if (!completedName.equals(statusName)) {
            throw new IllegalArgumentException("Unknown status name: " + statusName);
        }
        if (payStatus == null) {
            throw new IllegalArgumentException("ResultCode cannot be null if the status is Completed");
        }

        // payStatus is unboxed here, which is why null was rejected before this point.
        return (payStatus==0) ? successStatus : failedStatus;
    }
}

/*
 * Converts status names to ProcessStatus values, using a bidirectional map for direct names and a
 * result code for the completed state.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;

import org.apache.commons.collections4.BidiMap;
import org.apache.commons.collections4.bidimap.DualHashBidiMap;

public class ProcessStatusNames {
    /**
     * Each name maps to one status; putting an existing name again under another status drops the
     * earlier pair.
     */
    public static final BidiMap<ProcessStatus, String> statusNames = new DualHashBidiMap<>();
    public static final String COMPLETED_STATUS_NAME = "Completed";

    public static final ProcessStatus SUCCESSFUL_STATUS = ProcessStatus.SUCCESSFUL;
    public static final ProcessStatus FAILED_STATUS = ProcessStatus.FAILED;

    static {
        statusNames.put(ProcessStatus.IN_PROGRESS, "InProgress");
        statusNames.put(ExtraProcessStatus.WAITING_FOR_NFC_TOKEN_PROVIDER, "WaitingForNfcTokenProvider");
    }

    public static ProcessStatus parseStatus(String name, Integer resultCode) {
        ProcessStatus res = statusNames.getKey(name);
        if (res != null) {
            return res;
        }

        // Completed is absent from the map and splits by result code: ("Completed", 0) gives
        // SUCCESSFUL and ("Completed", 5) gives FAILED.
        if (COMPLETED_STATUS_NAME.equals(name)) {
            if (resultCode == null) {
                throw new IllegalArgumentException("ResultCode cannot be null if the status is " + COMPLETED_STATUS_NAME);
            }

             return resultCode == 0 ? SUCCESSFUL_STATUS : FAILED_STATUS;
        }

        // Any other name, including null, ends here.
        throw new IllegalArgumentException("Unknown status name: " + name);
    }
}

/*
 * Maps ProcessStatus values to fixed string names and back through one bidirectional map filled
 * once in the static initializer. toName and fromName are plain lookups, and StatusConverter
 * exposes toName as a Transformer.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;

import org.apache.commons.collections4.BidiMap;
import org.apache.commons.collections4.Transformer;
import org.apache.commons.collections4.bidimap.DualHashBidiMap;

public class ProcessStatusMapper2 {
    /**
     * Names must stay unique, because putting a value that is already present removes its previous
     * key from the map.
     */
    public static BidiMap<ProcessStatus, String> statusNames = new DualHashBidiMap<>();

    static {
        statusNames.put(ProcessStatus.IN_PROGRESS, "InProgress");
        statusNames.put(ProcessStatus.SUCCESSFUL, "Completed");
        statusNames.put(ProcessStatuses2.unknownFinished, "Unknown");
        statusNames.put(ProcessStatus.WAITING_FOR_APPROVAL, "WaitingForYouToApprove");
        statusNames.put(ProcessStatuses2.waitingForOtherParty, "WaitingForApproval");
        statusNames.put(ProcessStatuses2.waitingForAcquirer, "WaitingForAcquirer");
        statusNames.put(ProcessStatuses.waitingForPayerAuthentication, "WaitingForPayerAuthentication");
    }

    public static String toName(ProcessStatus status) {
        // Returns null for a status with no entry.
        return statusNames.get(status);
    }

    public static ProcessStatus fromName(String status) {
        // For example, "Completed" returns SUCCESSFUL, and an unlisted name returns null.
        return statusNames.getKey(status);
    }

    public static class StatusConverter implements Transformer<ProcessStatus, String> {
        @Override
        public String transform(ProcessStatus status) {
            return ProcessStatusMapper2.toName(status);
        }
    }

    public static class ReverseStatusConverter implements Transformer<String, ProcessStatus> {
        @Override
        public ProcessStatus transform(String status) {
            return null;
        }
    }
}

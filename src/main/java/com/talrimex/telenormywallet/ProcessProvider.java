package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;

import java.util.List;

/**
 * The SDK's thin-client processes, as CorePackage registers them under "ProcessProviderModule"
 * (ProcessServiceWrapper reads it). getProcess/getProcesses answer from the processes known
 * locally; getProcessFor/getProcessesFor ask the payment gateway.
 */
public interface ProcessProvider {
    /**
     * In ProcessProviderModule this answers from local state only, returning null for an unknown
     * id without asking the gateway.
     */
    ThinClientProcess getProcess(CmnId id) throws Exception;

    List<ThinClientProcess> getProcesses(ProcessFilter filter) throws Exception;

    /**
     * Asks the gateway, and what it returns is also stored locally.
     */
    ThinClientProcess getProcessFor(CmnId id) throws Exception;

    List<ThinClientProcess> getProcessesFor(ProcessFilter filter) throws Exception;
}

/*
 * Matches a process when its type is in the list. ProcessContext.find uses this to pick stored
 * processes, and the same type list is sent with the gateway process query.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;

import java.util.List;

/**
 * Which thin-client process types a process lookup returns (ProcessProvider, WalletProcessManager).
 */
public class ProcessFilter {
    public final List<ThinClientProcessType> types;

    public ProcessFilter(List<ThinClientProcessType> types) {
        this.types = types;
    }

    /**
     * List.contains compares with equals, so an empty list matches no process.
     */
    public boolean matches(ThinClientProcess process) {
        return types.contains(process.getType());
    }
}

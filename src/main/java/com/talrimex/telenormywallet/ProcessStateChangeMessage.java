package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;

import java.util.List;

/**
 * The processes of one ProcessStateChangeNotification, in their new state.
 */
public class ProcessStateChangeMessage {
    public final List<ThinClientProcess> processes;

    /**
     * Stored as given; ProcessProviderModule.store puts each of these processes into the local
     * context.
     */
    public ProcessStateChangeMessage(List<ThinClientProcess> processes) {
        this.processes = processes;
    }
}

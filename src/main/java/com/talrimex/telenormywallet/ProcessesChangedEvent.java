package com.talrimex.telenormywallet;

import java.util.List;

/**
 * Engine event: the payment processes with these ids changed (AppSdkImpl turns it into the local
 * PROCESS_CHANGE_EVENT broadcast; ActionListModule listens for it).
 */
public class ProcessesChangedEvent implements LoaderEvent {
    /**
     * The list is stored as given, not copied, so whoever posts the event must not change the list
     * afterwards.
     */
    public final List<String> processes;

    public ProcessesChangedEvent(List<String> processes) {
        this.processes = processes;
    }

    public List<String> getProcesses() {
        return processes;
    }
}

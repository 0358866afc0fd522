package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The thin-client processes known locally, by id: what the last gateway query and the state
 * change notifications since then reported. Guarded by the caller's lock.
 */
public class ProcessContext {
    /**
     * LinkedHashMap keeps first-insertion order, so find returns processes in the order they first
     * arrived. Putting an existing id replaces the process in place.
     */
    public final Map<CmnId, ThinClientProcess> processes = new LinkedHashMap<>();

    public ThinClientProcess get(CmnId id) {
        return processes.get(id);
    }

    public void put(ThinClientProcess process) {
        processes.put(process.getId(), process);
    }

    public List<ThinClientProcess> find(ProcessFilter filter) {
        // Builds a new list on every call; it is empty when nothing matches.
        List<ThinClientProcess> found = new ArrayList<>();
        for (ThinClientProcess process : processes.values()) {
            if (filter.matches(process)) {
                found.add(process);
            }
        }
        return found;
    }

    public void clear() {
        processes.clear();
    }
}

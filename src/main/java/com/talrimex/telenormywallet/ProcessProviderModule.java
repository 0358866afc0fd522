/*
 * Keeps a local map of processes in step with the gateway. Gateway query results and pushed state
 * changes both go through store, which writes each process into the shared ProcessContext under
 * the lock and then announces the changed ids on the event bus. getProcess and getProcesses only
 * read that map under the same lock and never reach the network.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * CorePackage's "ProcessProviderModule": queries the payment gateway for thin-client processes
 * (parsed by ProcessHandlerRegistry's handlers), keeps them in the ProcessContext, and takes the
 * gateway's state change notifications from the payment module, posting ProcessesChangedEvent.
 */
public class ProcessProviderModule implements ProcessProvider, PaymentListener {
    public final ProcessContext context;
    public final MpgService mpgService;
    /**
     * The lock is shared with the other users of the ProcessContext, which has no locking of its
     * own. Every read and write of context in this class happens while it is held.
     */
    public final ReentrantLock lock;
    public final ProcessHandlerLookup handlers;
    public final EventBus eventBus;

    public ProcessProviderModule(ProcessContext context, MpgService mpgService, ReentrantLock lock, ConfigHolder configHolder, EventBus eventBus) {
        this.context = context;
        this.mpgService = mpgService;
        this.lock = lock;
        this.handlers = new ProcessHandlerRegistry(configHolder);
        this.eventBus = eventBus;
    }

    @Override
    public ThinClientProcess getProcess(CmnId id) throws Exception {
        // The lock is taken interruptibly, so a caller waiting for it can abort with
        // InterruptedException, which the throws Exception signature passes on.
        lock.lockInterruptibly();
        try {
            return context.get(id);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public List<ThinClientProcess> getProcesses(ProcessFilter filter) throws Exception {
        lock.lockInterruptibly();
        try {
            return context.find(filter);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public ThinClientProcess getProcessFor(CmnId id) throws Exception {
        ProcessListResult<ThinClientProcess> result = mpgService.startThinClientProcess(id, handlers);
        // A null list from the gateway is treated as empty: store posts nothing, and the method
        // returns null.
        List<ThinClientProcess> processes = result.processes == null ? new ArrayList<ThinClientProcess>() : result.processes;
        store(processes);
        // Only the first returned process is handed back, although all of them were stored.
        return processes.isEmpty() ? null : processes.get(0);
    }

    @Override
    public List<ThinClientProcess> getProcessesFor(ProcessFilter filter) throws Exception {
        // Only the filter's types are set on the gateway request.
        DateRangeFilter request = new DateRangeFilter.Builder().setProcessTypes(filter.types).build();
        ProcessListResult<ThinClientProcess> result = mpgService.startThinClientRequest(request, handlers);
        List<ThinClientProcess> processes = result.processes == null ? new ArrayList<ThinClientProcess>() : result.processes;
        store(processes);
        return processes;
    }

    @Override
    public void onProcessStateChange(ProcessStateChangeMessage message) {
        try {
            store(message.processes);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public final void store(List<ThinClientProcess> processes) throws InterruptedException {
        List<String> ids = new ArrayList<>();
        // The ids are gathered under the lock, but the event is posted after unlock, so bus
        // subscribers are not run while this lock is held.
        lock.lockInterruptibly();
        try {
            for (ThinClientProcess process : processes) {
                context.put(process);
                ids.add(process.getId().asString());
            }
        } finally {
            lock.unlock();
        }
        // An empty batch posts no event. A batch that repeats an id lists it twice in the event,
        // while the map keeps only the last process with that id.
        if (!ids.isEmpty()) {
            eventBus.post(new ProcessesChangedEvent(ids));
        }
    }
}

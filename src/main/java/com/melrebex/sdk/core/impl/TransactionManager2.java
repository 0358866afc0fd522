package com.melrebex.sdk.core.impl;

import android.content.Context;
import android.os.Handler;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.talrimex.telenormywallet.AutoPoller;
import com.talrimex.telenormywallet.CallbackTask;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.ProcessFilter;
import com.talrimex.telenormywallet.ProcessProvider;
import com.talrimex.telenormywallet.ResultCallback;
import com.talrimex.telenormywallet.ServiceLocator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * The SDK's manager of the wallet's processes (payments waiting for the user and their history):
 * looks them up in the engine's "ProcessProviderModule", turns the engine's automatic refresh
 * ("Sync") on or off, and gives the MPIN manager to the process helpers (WalletProcessManager).
 */
public class TransactionManager2 {

    public static final Logger LOG = Logger.getLogger("Transactions");

    /** The tag under which this manager asks the poller to keep refreshing. */
    public static final String POLL_TAG = "AppSdk";

    public final Context context;
    public final MPinManager mpinManager;
    public final BankCardManager cardManager;
    public final ExecutorService executor;
    public final LocalDataSource dataSource;
    public final Handler handler;

    public TransactionManager2(Context context, MPinManager mpinManager, BankCardManager cardManager,
                               ExecutorService executor, LocalDataSource dataSource, Handler handler) {
        this.context = context;
        this.mpinManager = mpinManager;
        this.cardManager = cardManager;
        this.executor = executor;
        this.dataSource = dataSource;
        this.handler = handler;
    }

    public MPinManager getMpinManager() {
        return mpinManager;
    }

    /**
     * Turns the engine's automatic refresh of processes on or off.
     */
    public void setDeliveryEnabled(boolean enabled) {
        // The "Sync" entry must be an AutoPoller. Otherwise the cast throws ClassCastException,
        // which is not caught here.
        AutoPoller poller = (AutoPoller) ServiceLocator.get("Sync");
        try {
            if (enabled) {
                // Both directions pass the same POLL_TAG, so turning refresh off refers to this
                // manager's own request.
                poller.request(POLL_TAG);
            } else {
                poller.unrequest(POLL_TAG);
            }
        } catch (InterruptedException e) {
            // This restores the interrupt flag so that callers can still see it. The request or
            // unrequest may not have taken effect.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The process with this id, or null when it cannot be read.
     */
    public ThinClientProcess getPaymentById(String id) {
        try {
            // Any failure, including a missing module or an id that CmnId rejects, yields null.
            // Callers must check for null.
            return ((ProcessProvider) ServiceLocator.get("ProcessProviderModule")).getProcess(new CmnId(id));
        } catch (Exception e) {
            LOG.error("Failed to get process, id= " + id, e);
            return null;
        }
    }

    public void listPayments(final ResultCallback<List<ThinClientProcess>> callback) {
        // The lookup runs on the executor, not on the caller's thread. The callback gets its
        // outcome through CallbackTask.
        executor.submit(new CallbackTask<List<ThinClientProcess>>(context, handler, callback) {
            @Override
            public Object call() throws Exception {
                // ALL_PROCESSES asks for processes of every type, not just pending ones.
                return ((ProcessProvider) ServiceLocator.get("ProcessProviderModule"))
                        .getProcesses(new ProcessFilter(ThinClientProcessType.ALL_PROCESSES));
            }
        });
    }

    /**
     * The activated cards with this name; empty when they cannot be read.
     */
    public List<RequestBuilder> loadCardsById(String name) {
        try {
            // On failure this returns a new mutable empty list, never null.
            return cardManager.filterCards(Collections.singletonList(name));
        } catch (Exception e) {
            LOG.error("Failed to get bank cards, name= " + name, e);
            return new ArrayList<>();
        }
    }
}

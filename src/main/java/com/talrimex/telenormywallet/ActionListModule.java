/*
 * Builds the list of ActionItem entries for a UI as an AsyncLoader, whose load gathers
 * transactions and merchant processes from modules fetched through ServiceLocator. load filters
 * each source with one of the static predicates, then turns what passes into items: transactions
 * first, merchant processes after. Between onStart and onStop an EngineEventListener is registered
 * with the engine dispatcher. It tracks login state and calls refreshItems, which runs reload,
 * only when a LoginEvent changes that state. onStart must run before onStop, because onStop uses
 * the listener that onStart creates.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.content.res.Resources;

import com.melrebex.app.actionlist.ActionItem;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ActionItem list UI module.
 */
public class ActionListModule extends AsyncLoader<List<ActionItem>> {

    /**
     * Static entry point used by the inner listener; it only delegates to the loader's reload.
     */
    public static void refreshItems(ActionListModule module) {
       module.reload();
    }

    public static final Predicate<PaymentTransaction> transactionFilter = new Predicate<PaymentTransaction>() {
        @Override
        public boolean passes(PaymentTransaction transaction) {
            return TransactionFormatter.isVisible(transaction);
        }
    };

    public static final Predicate<Mpi> mpiFilter = new Predicate<Mpi>() {
        @Override
        public boolean passes(Mpi record) {
            return MpiUtils.isNotDeleted(record);
        }
    };

    public static final Predicate<IntegratedMerchantProcess> merchantProcessFilter = new Predicate<IntegratedMerchantProcess>() {
        @Override
        public boolean passes(IntegratedMerchantProcess merchantProcess) {
            return TransactionFormatter.isWaitingForWallet(merchantProcess);
        }
    };

    /**
     * Created in onStart and set back to null in onStop, so each start registers a fresh listener
     * with the dispatcher.
     */
    public EngineEventListener engineListener;

    public ActionListModule(Context context) {
        super(context, TransactionChangedEvent.class, PaymentEvent.class,
                StateChangedEvent.class, ProcessesChangedEvent.class);
    }

    @Override
    public void onStart() throws Exception {
        super.onStart();
        engineListener = new EngineEventListener(getContext().getApplicationContext());
    }

    @Override
    public void onStop() {
        super.onStop();
        engineListener.unregister();
        engineListener = null;
    }

    @Override
    public List<ActionItem> load() throws Exception {

        Resources resources = getContext().getResources();

        List<ActionItem> actionItemList = new ArrayList<>();

        // The filtered MPI list is computed but not added to the items.
        PaymentModule paymentModule = (PaymentModule) ServiceLocator.get("PaymentModule");
        Formatter.filter(paymentModule.listMpis(null), mpiFilter);

        // The transaction section is added only when the feature_transactions boolean resource is
        // true; otherwise the list holds merchant-process items alone.
        if (resources.getBoolean(R.bool.feature_transactions)) {
            List<PaymentTransaction> transactionRecords = Formatter.filter(
                    ((CoreModule) ServiceLocator.get("CoreModule")).getTransactions(), transactionFilter);

            // A null filter result adds nothing rather than failing.
            if (transactionRecords != null) {
                addTransactions(actionItemList, transactionRecords);
            }
        }

        List<IntegratedMerchantProcess> processes = new ArrayList<>();
        // Each process is cast to IntegratedMerchantProcess, which relies on the type filter
        // returning only that kind; any other type would throw ClassCastException out of load.
        for (ThinClientProcess process : ((ProcessProvider) ServiceLocator.get("ProcessProviderModule")).getProcesses(new ProcessFilter(
                Collections.singletonList(ThinClientProcessType.INTEGRATED_MERCHANT_PROCESS_DETAILS)))) {
            processes.add((IntegratedMerchantProcess) process);
        }
        List<IntegratedMerchantProcess> allowedProcessRecords = Formatter.filter(processes, merchantProcessFilter);

        if (allowedProcessRecords != null) {
            addMerchantProcesses(actionItemList, allowedProcessRecords);
        }

        return actionItemList;
    }

    /**
     * Appends at most one item per transaction, in input order. A transaction waiting for approval
     * gets a pending item, and this check wins over the pending flag. One that is only flagged
     * pending gets an attention item, and all others are skipped. Example: the list [waiting,
     * pending-only, neither] adds two items.
     */
    public final void addTransactions(List<ActionItem> actionItemList, List<PaymentTransaction> transactionList) {
        ActionItem actionItem;
        for (PaymentTransaction paymentTransaction : transactionList) {
            if (TransactionFormatter.isWaitingApproval(paymentTransaction)) {
                actionItem = ActionItem.forPendingTransaction(paymentTransaction);
                actionItemList.add(actionItem);
            } else if (paymentTransaction.pending) {
                actionItem = ActionItem.forAttentionTransaction(paymentTransaction);
                actionItemList.add(actionItem);
            }
        }
    }

    /**
     * Appends an item for each process still waiting for the wallet, keeping input order; other
     * processes add nothing.
     */
    public final void addMerchantProcesses(List<ActionItem> actionItemList, List<IntegratedMerchantProcess> processList) {
        ActionItem actionItem;

        for (IntegratedMerchantProcess ttr : processList) {
            if (TransactionFormatter.isWaitingForWallet(ttr)) {
                actionItem = ActionItem.forMerchantProcess(ttr);
                actionItemList.add(actionItem);
            }
        }
    }

    /**
     * Appends one item per MPI: a pending item if it waits for the user, else an active item if it
     * is active. After the loop it adds a single missing-operational item at the end when no MPI
     * in the list is operational. Example: an empty list yields only that missing-operational
     * item, and a list with one operational MPI yields none.
     */
    public final void addMpis(List<ActionItem> actionItemList, List<Mpi> mpiList) {
        ActionItem actionItem;

        boolean needsOperating = true;

        for (Mpi mpi : mpiList) {
            if (MpiUtils.isWaitingForUser(mpi)) {
                actionItem = ActionItem.forPendingMpi(mpi);
                actionItemList.add(actionItem);
            } else if (mpi.active) {
                actionItem = ActionItem.forActiveMpi(mpi);
                actionItemList.add(actionItem);
            }

            if (MpiUtils.isOperational(mpi)) {
                needsOperating = false;
            }
        }

        if (needsOperating) {
            actionItem = ActionItem.forMissingOperationalMpi();
            actionItemList.add(actionItem);
        }
    }

    /**
     * Registers with the engine dispatcher and caches the login state seen at construction, so
     * later LoginEvents can be compared against it.
     */
    public class EngineEventListener implements EventListener {
        public boolean loggedIn;

        public EngineEventListener(Context context) {
            ((EventDispatcher) ServiceLocator.get("EngineEventDispatcher"))
                    .addListener(this);
            this.loggedIn = checkLoggedIn();
        }

        public void unregister() {
            ((EventDispatcher) ServiceLocator.get("EngineEventDispatcher"))
                    .removeListener(this);
        }

        /**
         * Any exception while asking the login module counts as logged out.
         */
        public final boolean checkLoggedIn() {
            try {
                return ((LoginService) ServiceLocator.get("LoginModule")).isLoggedIn();
            } catch (Exception e) {
                return false;
            }
        }

        public boolean isLoggedIn() {
            return loggedIn;
        }

        @Override
        public void onEvent(LoaderEvent event) {

            // All other event types are ignored. LoginEvent is posted on login and on logout.
            if (event instanceof LoginEvent) {
                boolean prevLoggedIn = loggedIn;
                loggedIn = checkLoggedIn();
                // Refreshes only on a real change: going from logged out to logged in triggers
                // reload, while a repeated event with the same state does not.
                if (loggedIn != prevLoggedIn) {
                    refreshItems(ActionListModule.this);
                }
            }
        }
    }
}

/*
 * Shows one list of entries and opens the tapped entry's page through the hosting activity.
 * onCreateView builds the RecyclerView and starts an EntriesTask. In the background that task
 * gathers the service history, the stored transactions and the MoneySend and merchant processes,
 * then hands them through the chosen filter to the adapter. The factories set either a filter or a
 * card (mpi) directly on the fragment, and the card wins if both are set. openItem is static, so
 * the action list routes its items the same way.
 */
package com.melrebex.app.transaction.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrebex.app.transaction.Filters;
import com.melrebex.app.transaction.ui.adapter.TransactionListAdapter;
import com.melrebex.sdk.core.engine.payment.mpi.Mpi;
import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.improcess.model.IntegratedMerchantProcess;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendTransaction;
import com.talrimex.telenormywallet.AppNavigator;
import dagger.hilt.android.AndroidEntryPoint;
import com.talrimex.telenormywallet.CardHistoryTask;
import com.talrimex.telenormywallet.CoreModule;
import com.talrimex.telenormywallet.ErrorHandler;
import com.talrimex.telenormywallet.Formatter;
import javax.inject.Inject;
import com.talrimex.telenormywallet.InjectableFragment;
import com.talrimex.telenormywallet.Logger;
import com.talrimex.telenormywallet.MoneySendDataSource;
import com.talrimex.telenormywallet.MoneySendNavigator;
import com.talrimex.telenormywallet.PaymentTransaction;
import com.talrimex.telenormywallet.ProcessFilter;
import com.talrimex.telenormywallet.ProcessProvider;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ServiceLocator;
import com.talrimex.telenormywallet.ServiceTransaction;
import com.talrimex.telenormywallet.ThreeDsApprover;
import com.talrimex.telenormywallet.TransactionDataSource;
import com.talrimex.telenormywallet.TransactionNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * The transaction list the graph injects and MainScreenRouter opens (all transactions, or those of
 * one card). Only what those two use is here, and the list: the first commit's
 * TransactionListAdapter showing what its view holders bind (stored payments, MasterCard
 * MoneySend and merchant processes, the services' history that CardHistoryTask loads), those the
 * filter passes; a card's list uses Filters.MpiTransactionFilter. A tapped row opens its page, and
 * the menu deletes old transactions.
 */
@AndroidEntryPoint
public class TransactionListFragment extends InjectableFragment {

    @Inject
    public ThreeDsApprover threeDsApprover;
    @Inject
    public TransactionDataSource transactionSource;
    @Inject
    public ErrorHandler errorHandler;
    @Inject
    public MoneySendDataSource moneySendSource;

    public static final Logger LOG = Logger.getLogger(TransactionListFragment.class);

    /**
     * Set by newInstance, and ignored whenever mpi is set.
     */
    public Filters.TransactionFilter filter;
    /**
     * Set by newInstanceForMpi. When it is non-null, the list keeps only this card's entries and
     * its mpiNumber goes to the task.
     */
    public Mpi mpi;
    public final TransactionListAdapter adapter = new TransactionListAdapter();

    /** Opens the page MainScreenRouter names for the item's type (the action list's items too). */
    public static void openItem(Activity activity, Object item) {
        // Each branch casts the activity to the navigator it needs, so a host that lacks
        // TransactionNavigator, MoneySendNavigator or AppNavigator throws ClassCastException when
        // that kind of item is tapped. An item of none of the four types does nothing.
        if (item instanceof IntegratedMerchantProcess) {
            ((TransactionNavigator) activity).showIntegratedTransactionDetail((IntegratedMerchantProcess) item);
        } else if (item instanceof MastercardMoneySendTransaction) {
            ((MoneySendNavigator) activity).showSendMoneyDetails(((MastercardMoneySendTransaction) item).getId(), -1);
        } else if (item instanceof PaymentTransaction) {
            ((TransactionNavigator) activity).showTransaction((PaymentTransaction) item);
        } else if (item instanceof ServiceTransaction) {
            // Only vignette, lottery and parking entries open a page; other service types fall
            // through to the empty default.
            switch (((ServiceTransaction) item).getType()) {
                case VIGNETTE:
                    ((AppNavigator) activity).showMobileVignette();
                    break;
                case LOTTERY:
                    ((AppNavigator) activity).showLotto();
                    break;
                case PARKING:
                    ((AppNavigator) activity).showParking(null);
                    break;
                default:
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.transaction_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete_old_transactions) {
            ((TransactionNavigator) requireActivity()).deleteOldTransactions();
            // Returning true marks the item as handled; any other item goes to the superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The listener and the load are set up on every view creation, so each new view gets a
        // fresh task.
        adapter.setOnItemClickListener((position, item) -> openItem(requireActivity(), item));
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        // A card list replaces filter with an MpiTransactionFilter and passes the card's
        // mpiNumber; otherwise the given filter is used with -1. For example, newInstanceForMpi on
        // a card with mpiNumber 7 runs execute(7).
        new EntriesTask(transactionSource, mpi != null ? new Filters.MpiTransactionFilter(mpi) : filter)
                .execute(mpi != null ? mpi.mpiNumber : -1);
        return list;
    }

    /** The services' history (CardHistoryTask) and the stored entries, shown once the filter has passed them. */
    public class EntriesTask extends CardHistoryTask {
        public final Filters.TransactionFilter shown;
        /**
         * Filled in doInBackground and read in onPostExecute. Entries come in this order: stored
         * transactions, then processes, then service history.
         */
        public final List<Object> entries = new ArrayList<>();

        public EntriesTask(TransactionDataSource source, Filters.TransactionFilter shown) {
            super(source);
            this.shown = shown;
        }

        @Override
        public List<ServiceTransaction> doInBackground(Integer... params) {
            List<ServiceTransaction> services = super.doInBackground(params);
            // If either store call fails, the error is logged and the rest of the block is
            // skipped. Entries already added stay, and the service history is still appended.
            try {
                entries.addAll(((CoreModule) ServiceLocator.get("CoreModule")).getTransactions());
                // The list is copied first, so adding the merchant-process type leaves the shared
                // MoneySend constant unchanged.
                List<ThinClientProcessType> types = new ArrayList<>(ThinClientProcessType.ALL_MASTERCARD_MONEYSEND_TYPES);
                types.add(ThinClientProcessType.INTEGRATED_MERCHANT_PROCESS_DETAILS);
                entries.addAll(((ProcessProvider) ServiceLocator.get("ProcessProviderModule")).getProcesses(new ProcessFilter(types)));
            } catch (Exception e) {
                LOG.error("Error while loading the transactions", e);
            }
            // The superclass result may be null, and then only the stored entries are shown.
            if (services != null) {
                entries.addAll(services);
            }
            // The result is handed to onPostExecute, which ignores it and shows the filtered
            // entries instead.
            return services;
        }

        @Override
        protected void onPostExecute(List<ServiceTransaction> services) {
            // Runs after the background step, so the adapter receives the complete filtered list
            // in one call.
            adapter.setItems(Formatter.filter(entries, shown));
        }
    }

    public static TransactionListFragment newInstance(Filters.TransactionFilter filter) {
        TransactionListFragment fragment = new TransactionListFragment();
        fragment.filter = filter;
        return fragment;
    }

    public static TransactionListFragment newInstanceForMpi(Mpi mpi) {
        TransactionListFragment fragment = new TransactionListFragment();
        fragment.mpi = mpi;
        return fragment;
    }
}

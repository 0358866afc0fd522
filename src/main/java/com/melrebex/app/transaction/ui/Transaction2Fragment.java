package com.melrebex.app.transaction.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.melrebex.app.transaction.ui.adapter.TransactionListAdapter;
import dagger.hilt.android.AndroidEntryPoint;
import com.talrimex.telenormywallet.CoreModule;
import com.talrimex.telenormywallet.ErrorReportingTask;
import com.talrimex.telenormywallet.PaymentTransaction;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ServiceLocator;
import com.talrimex.telenormywallet.TransactionNavigator;

/**
 * The transaction detail screen the graph injects (through BaseTransaction2BiometricFragment) and
 * MainScreenRouter opens: the transaction as the list's PaymentViewHolder binds it, and the menu's
 * delete (MainScreenRouter.deleteTransaction). The arguments keep the transaction's id, so a screen
 * made again (configuration change, process restore) gets it back from the store
 * (TransactionLoadTask). The rest of the screen's content is not in the first commit.
 */
@AndroidEntryPoint
public class Transaction2Fragment extends Transaction2FragmentBase {
    public static final String ARG_TRANSACTION_ID = Transaction2Fragment.class.getName() + ".TRANSACTION_ID";
    public static final String ARG_COMPOUND_TRANSACTION = Transaction2Fragment.class.getName() + ".COMPOUND_TRANSACTION";

    /** Null in a screen made again until TransactionLoadTask has got it back. */
    public PaymentTransaction transaction;
    public boolean compoundTransaction;

    public static Transaction2Fragment newInstance(PaymentTransaction transaction, boolean compoundTransaction) {
        Bundle args = new Bundle();
        args.putInt(ARG_TRANSACTION_ID, transaction.id);
        args.putBoolean(ARG_COMPOUND_TRANSACTION, compoundTransaction);
        Transaction2Fragment fragment = new Transaction2Fragment();
        fragment.setArguments(args);
        fragment.transaction = transaction;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compoundTransaction = requireArguments().getBoolean(ARG_COMPOUND_TRANSACTION);
        requireActivity().setTitle(R.string.activity_title_transaction);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.transaction_list_row, container, false);
        if (transaction != null) {
            new TransactionListAdapter.PaymentViewHolder(view).bind(transaction);
        } else {
            new TransactionLoadTask().execute(requireArguments().getInt(ARG_TRANSACTION_ID));
        }
        unbinder = Unbinder.EMPTY;
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.transaction_detail, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Until a screen made again has its transaction back, the delete falls through.
        if (item.getItemId() == R.id.delete_transaction && transaction != null) {
            ((TransactionNavigator) requireActivity()).deleteTransaction(transaction);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Gets the transaction back from the store by its id, and binds it if the view is still there. */
    public final class TransactionLoadTask extends ErrorReportingTask<Integer, PaymentTransaction> {

        @Override
        public PaymentTransaction runInBackground(Integer... transactionIds) throws Exception {
            return ((CoreModule) ServiceLocator.get("CoreModule")).getTransaction(transactionIds[0]);
        }

        @Override
        public void onSuccess(PaymentTransaction loaded) {
            transaction = loaded;
            if (getView() != null) {
                new TransactionListAdapter.PaymentViewHolder(getView()).bind(loaded);
            }
        }
    }
}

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
import com.talrimex.telenormywallet.PaymentTransaction;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.TransactionNavigator;

/**
 * The transaction detail screen the graph injects (through BaseTransaction2BiometricFragment) and
 * MainScreenRouter opens: the transaction as the list's PaymentViewHolder binds it, and the menu's
 * delete (MainScreenRouter.deleteTransaction). The rest of the screen's content is not in the first
 * commit.
 */
@AndroidEntryPoint
public class Transaction2Fragment extends Transaction2FragmentBase {

    public PaymentTransaction transaction;
    public boolean compoundTransaction;

    public static Transaction2Fragment newInstance(PaymentTransaction transaction, boolean compoundTransaction) {
        Transaction2Fragment fragment = new Transaction2Fragment();
        fragment.transaction = transaction;
        fragment.compoundTransaction = compoundTransaction;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().setTitle(R.string.activity_title_transaction);
        // Without this, onCreateOptionsMenu is never called and the delete item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the list row layout and binds it with PaymentViewHolder, so the page shows the
        // transaction as its row does.
        View view = inflater.inflate(R.layout.transaction_list_row, container, false);
        new TransactionListAdapter.PaymentViewHolder(view).bind(transaction);
        // Nothing is bound with ButterKnife here; the no-op Unbinder.EMPTY fills the inherited
        // unbinder field.
        unbinder = Unbinder.EMPTY;
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.transaction_detail, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete_transaction) {
            ((TransactionNavigator) requireActivity()).deleteTransaction(transaction);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

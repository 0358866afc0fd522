package com.melrebex.app.transaction.ui;

import com.talrimex.telenormywallet.AndroidEntryPoint;
import com.talrimex.telenormywallet.PaymentTransaction;

/**
 * The transaction detail screen the graph injects (through BaseTransaction2BiometricFragment) and
 * MainScreenRouter opens. Only what those two use is here: the screen's content is not in the first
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
}

/*
 * Lists a card's transactions as plain text rows. newInstance stores the dates and the list in
 * fields. onCreateView turns each item into one row and shows the rows in a ListView made in code,
 * with no layout file.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A card's transactions between two dates, as loaded by the caller (the screen of the first commit
 * is not there: each item's date and description are listed).
 */
public class TransactionHistoryFragment extends BaseFragment2 {
    public Date dateFrom;
    public Date dateTo;
    public List<TransactionItem> transactions = new ArrayList<>();

    public static TransactionHistoryFragment newInstance(Date dateFrom, Date dateTo, List<TransactionItem> transactions) {
        TransactionHistoryFragment fragment = new TransactionHistoryFragment();
        fragment.dateFrom = dateFrom;
        fragment.dateTo = dateTo;
        fragment.transactions = transactions;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each row is the item's date in the default date style and locale, a space, then its
        // description; a null description shows as the text null. The list must not be null, since
        // it is iterated as given.
        List<String> rows = new ArrayList<>();
        for (TransactionItem item : transactions) {
            rows.add(DateFormat.getDateInstance().format(item.dateTime) + " " + item.description);
        }
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, rows));
        return list;
    }
}

/*
 * Fetches one card's transaction history from the repository on an AsyncTask background thread,
 * giving null when the fetch fails.
 */
package com.talrimex.telenormywallet;

import android.os.AsyncTask;

import java.util.List;
import androidx.annotation.NonNull;

/**
 * Runs card history download.
 */
public class CardHistoryTask extends AsyncTask<Integer, Void, List<ServiceTransaction>> {

    public static final Logger LOG = Logger.getLogger(CardHistoryTask.class);

    public final TransactionDataSource repository;

    public CardHistoryTask(@NonNull TransactionDataSource repository) {
        this.repository = repository;
    }

    @Override
    public List<ServiceTransaction> doInBackground(Integer... params) {
        try {
            // Only params[0] is read, as the card identifier. Any further arguments are ignored.
            return repository.getCardHistory(params[0]);
        } catch (Exception e) {
            LOG.error("Error while fetching bank card history for card " + params[0], e);
            // Every exception is logged and turned into a null result, so the result consumer must
            // treat null as a failure, distinct from an empty history list.
            return null;
        }
    }
}

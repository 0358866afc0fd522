/*
 * A background AsyncTask that inserts one LottoHistoryItem into the LottoHistoryStore looked up
 * from ServiceLocator. Any exception is logged and swallowed, so callers get no failure signal and
 * doInBackground always returns null.
 */
package com.talrimex.telenormywallet;

import android.os.AsyncTask;

import com.melrebex.app.lotto.data.LottoHistoryItem;

public class AddLottoHistoryItemTask extends AsyncTask< Void, Void, Void >{

    public static final Logger LOG=Logger.getLogger(AddLottoHistoryItemTask.class);

    public final LottoHistoryItem item;

    public AddLottoHistoryItemTask(final LottoHistoryItem item) {
        this.item=item;
    }

    @Override
    public Void doInBackground(Void... params) {

        try {
            ((LottoHistoryStore) ServiceLocator.getService("LottoHistoryStore")).insert(item);
        }catch (Exception e){
            LOG.error("AddLottoHistoryItem failed",e);
        }

        return null;
    }
}

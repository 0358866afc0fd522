/*
 * A confirmation dialog for clearing the lotto history. OK starts a task that shows a working
 * message, looks up the LottoHistoryStore from ServiceLocator and clears it. Cancel just closes
 * the dialog.
 */
package com.talrimex.telenormywallet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;

public class LottoHistoryClearDialog extends DialogFragment {

    public static LottoHistoryClearDialog newInstance() {
        LottoHistoryClearDialog fragment = new LottoHistoryClearDialog();
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return new MaterialDialog.Builder(getActivity())
                .typeface(FontHelper.getBoldTypeface(getContext()), FontHelper.getRegularTypeface(getContext()))
                .content(R.string.lotto_query_clear_history)
                .positiveText(android.R.string.ok).negativeText(android.R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // A new task is created on each confirmation, since an AsyncTask-style
                        // task can run only once.
                        new ClearHistoryTask().execute();
                    }
                }).build();
    }

    public final class ClearHistoryTask extends ProgressAsyncTask<Void, Void> {

        public ClearHistoryTask() {
            super(LottoHistoryClearDialog.this.getFragmentManager(), null,
                    LottoHistoryClearDialog.this.getString(R.string.msg_working));
        }

        @Override
        public Void runInBackground(Void... params) throws Exception {
            // The lookup result is cast without a check, so a store registered under another type
            // throws ClassCastException.
            LottoHistoryStore store = (LottoHistoryStore) ServiceLocator.lookup("LottoHistoryStore");
            store.clear();
            return null;
        }
    }
}

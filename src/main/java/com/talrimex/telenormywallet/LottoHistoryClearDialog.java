package com.talrimex.telenormywallet;

import android.app.Dialog;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Asks the user to confirm, then clears the lotto history.
 */
public class LottoHistoryClearDialog extends BaseDialogFragment {

    public static LottoHistoryClearDialog newInstance() {
        LottoHistoryClearDialog fragment = new LottoHistoryClearDialog();
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return new MaterialDialog.e(getActivity())
                .o1(FontHelper.primaryFont(getContext()), FontHelper.secondaryFont(getContext()))
                .y(R.string.lotto_query_clear_history)
                .X0(android.R.string.ok).H0(android.R.string.cancel)
                .r(new MaterialDialog.f() {
                    @Override
                    public void d(MaterialDialog dialog) {
                        // The store is cleared in the background task so the work stays off the
                        // dialog's button callback.
                        new ClearHistoryTask().execute();
                    }
                }).m();
    }

    public final class ClearHistoryTask extends uy<Void, Void> {

        public ClearHistoryTask() {
            // The working message is read from this fragment, so the task must be created while
            // the fragment is attached.
            super(LottoHistoryClearDialog.this.getFragmentManager(), null,
                    LottoHistoryClearDialog.this.getString(R.string.msg_working));
        }

        @Override
        public Void runInBackground(Void... params) throws Exception {
            // This cast assumes the "LottoHistoryStore" lookup returns a LottoHistoryStore.
            LottoHistoryStore store = (LottoHistoryStore) ServiceLocator.lookup("LottoHistoryStore");
            store.clear();
            return null;
        }
    }
}

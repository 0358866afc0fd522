/*
 * Shows an OK/Cancel confirmation for one transaction and, on OK, starts a task that deletes it
 * through the CoreModule looked up in the ServiceLocator. Only the transaction id passes from
 * screen to task, carried in the fragment arguments.
 */
package com.talrimex.telenormywallet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Asks the user to confirm, then deletes the transaction (CoreModule.deleteTransaction marks it
 * deleted).
 */
public class DeleteTransactionDialog extends DialogFragment {
    /**
     * Prefixed with the class name so the key cannot clash with other argument keys.
     */
    public static final String KEY_TRANSACTION_ID = DeleteTransactionDialog.class.getName() + ".TRANSACTION_ID";

    public static DeleteTransactionDialog newInstance(PaymentTransaction transaction) {
        DeleteTransactionDialog fragment = new DeleteTransactionDialog();
        Bundle args = new Bundle();
        // The id goes into the arguments, not a field, so a dialog the fragment manager recreates
        // still finds it in onCreateDialog.
        args.putInt(KEY_TRANSACTION_ID, transaction.id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the dialog was created without newInstance.
        final int transactionId = requireArguments().getInt(KEY_TRANSACTION_ID);
        return new MaterialDialog.Builder(getActivity())
                .content(R.string.msg_delete_transaction)
                .typeface(FontHelper.getBoldTypeface(getContext()), FontHelper.getRegularTypeface(getContext()))
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        new DeleteTransactionTask(transactionId).execute();
                    }
                }).build();
    }

    /**
     * Static and holding only the int id, so it keeps no reference to the dialog, which may
     * already be dismissed when it runs.
     */
    public static class DeleteTransactionTask extends ErrorReportingTask<Void, Void> {
        public final int transactionId;

        public DeleteTransactionTask(int transactionId) {
            this.transactionId = transactionId;
        }

        @Override
        public Void runInBackground(Void... voids) throws Exception {
            ((CoreModule) ServiceLocator.get("CoreModule")).deleteTransaction(transactionId);
            return null;
        }
    }
}

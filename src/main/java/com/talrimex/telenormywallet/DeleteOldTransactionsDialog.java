/*
 * Asks the user to confirm deleting old payment transactions and, on OK, removes in the background
 * those whose payment was created before a cutoff. The number of days to keep is read from the app
 * settings in onCreate. It is shown in the message and is used to compute the cutoff, so it must
 * be read before the dialog is built.
 */
package com.talrimex.telenormywallet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melrebex.sdk.core.engine.payment.payment.BasicPayment;
import com.melrebex.sdk.core.engine.payment.payment.Payment;

import java.util.Date;

import org.joda.time.DateTime;

public class DeleteOldTransactionsDialog extends DialogFragment {

    public int daysToKeep;

    public static int getDaysToKeep(DeleteOldTransactionsDialog dialog) {
        return dialog.daysToKeep;
    }

    public static DeleteOldTransactionsDialog newInstance() {
        return new DeleteOldTransactionsDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateDialog, so the value is set before the message is built; 30
        // is passed as the default.
        daysToKeep = ((SettingsStore) ServiceLocator.get("AppSettings")).getInt("DeleteKeepDays",
                30);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog verificationDialog = new MaterialDialog.Builder(getActivity())
                .content(getString(R.string.msg_delete_old_transactions_days, daysToKeep))
                .typeface(FontHelper.getBoldTypeface(getContext()), FontHelper.getRegularTypeface(getContext()))
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // The cutoff is midnight at the start of the day daysToKeep days ago, in
                        // the default time zone. With 30, a press at 15:00 gives 00:00 thirty days
                        // earlier, so a payment from 23:00 on that day is kept.
                        Date cutoffDate = new DateTime().minusDays(daysToKeep)
                                .withTimeAtStartOfDay().toDate();
                        // The task is started and the dialog does not wait for it to finish.
                        new DeleteTransactionsTask(cutoffDate)
                                .execute();
                    }
                }).build();
        return verificationDialog;
    }

    public static class DeleteTransactionsTask extends ErrorReportingTask<Void, Void> {

        /**
         * Fixed when the task is built, so later changes to the setting do not affect a task that
         * is already running.
         */
        public final Date cutoffDate;

        public DeleteTransactionsTask(Date cutoff) {
            cutoffDate = cutoff;
        }

        @Override
        public Void runInBackground(Void... voids) throws Exception {
            // Runs off the main thread. Transactions already marked deleted are skipped, and so
            // are payments that are not BasicPayment or whose createdDate is null.
            CoreModule coreModule = (CoreModule) ServiceLocator.get("CoreModule");
            for (PaymentTransaction pt : coreModule.getTransactions()) {
                if (!pt.deleted) {
                    Payment payment = (Payment) pt.data.get("PaymentData");
                    if (payment != null && payment instanceof BasicPayment) {
                        Date created = ((BasicPayment)payment).createdDate;
                        // before is strict, so a payment created exactly at the cutoff is kept.
                        if (created != null && created.before(cutoffDate)) {
                            // Payment is old, delete transaction
                            coreModule.deleteTransaction(pt.id);
                        }
                    }
                }
            }

            // Runs after the loop even when nothing was deleted.
            new TransactionStoreCleanup().call();

            return null;
        }
    }
}

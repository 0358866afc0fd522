package com.talrimex.telenormywallet;

import android.os.AsyncTask;

/**
 * Run once a card's detail is shown: clears the card's pending-change mark in the payment module
 * (PaymentModuleImpl.deleteMpi(int) = MpiHandler.clearPending), so the change counts as seen.
 */
public class MpiRefreshTask extends AsyncTask<Void, Void, Void> {
    public static final Logger LOG = Logger.forClass(MpiRefreshTask.class);

    public final int mpiId;

    public MpiRefreshTask(int mpiId) {
        this.mpiId = mpiId;
    }

    @Override
    protected Void doInBackground(Void... nothing) {
        // Any exception from the lookup or the call is logged and swallowed; the task then ends
        // normally, with no retry.
        try {
            ((PaymentModule) ServiceLocator.get("PaymentModule")).deleteMpi(mpiId);
        } catch (Exception e) {
            LOG.error("clearing the pending mark failed", e);
        }
        return null;
    }
}

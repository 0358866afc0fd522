/*
 * Background task that fetches the module registered as "LottoModule" from the ServiceLocator and
 * calls clearCurrentPurchaseDirty on it. Any exception, including a failed cast, is only logged as
 * a warning, and the result is always null.
 */
package com.talrimex.telenormywallet;

import android.os.AsyncTask;

public class ClearPurchaseTask extends AsyncTask<Void, Void, Void> {

    public static final Logger LOG = Logger.forClass(ClearPurchaseTask.class);

    @Override public Void doInBackground(Void... aVoids) {
        try {
            LottoModule lottoModule = (LottoModule) ServiceLocator.get("LottoModule");
            lottoModule.clearCurrentPurchaseDirty();
        } catch (Exception e) {
            LOG.warn("ClearCurrentPurchaseDirty failed", e);
        }

        return null;
    }

}

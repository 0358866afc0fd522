package com.talrimex.telenormywallet;

import android.content.Context;

import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

/**
 * STAND-IN: the merchant lookup by app id of WalletProcessManager. The first commit has no gateway
 * request for it, so it answers that it is not supported (nothing in the app calls it).
 */
public class MerchantService extends BaseSdkService {
    public MerchantService(Context context) {
        super(context);
    }

    /**
     * The declared AppSdkException never comes. Every call throws the unchecked
     * UnsupportedOperationException instead.
     */
    public CmnId find(String appId) throws AppSdkException {
        throw new UnsupportedOperationException("No merchant lookup in this build");
    }
}

package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

/**
 * Opens the details of a send-money process.
 */
public interface MoneySendNavigator {
    /**
     * Returns nothing; the CmnId and provider id are all the details screen receives.
     */
    void showSendMoneyDetails(CmnId customer, int providerId);
}

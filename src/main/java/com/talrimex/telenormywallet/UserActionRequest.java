/*
 * Bundles the five values of a money-send user action (the action, a CmnId, the credentials, the
 * paying instrument and a command id), fixed at construction and read through getters;
 * UserActionWithDataRequest adds personal data on top.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.moneysend.UserAction;

/**
 * A user's approve or reject of a money-send process (MoneySendPaymentHandler.submitUserAction,
 * sent by ApproveMoneySendCommand). The paying instrument is absent (null) for a reject.
 */
public class UserActionRequest {
    public final UserAction userAction;
    public final CmnId cmnId;
    public final MPin credentials;
    public final SenderPaymentInstrument moneyReceiver;
    public final String commandId;

    /**
     * No argument is checked, so a null passed in, such as the instrument, comes back unchanged
     * from its getter.
     */
    public UserActionRequest(UserAction userAction, CmnId cmnId, MPin credentials, SenderPaymentInstrument moneyReceiver, String commandId) {
        this.userAction = userAction;
        this.cmnId = cmnId;
        this.credentials = credentials;
        this.moneyReceiver = moneyReceiver;
        this.commandId = commandId;
    }

    public UserAction getUserAction() {
        return userAction;
    }

    public CmnId getCmnId() {
        return cmnId;
    }

    public MPin getCredentials() {
        return credentials;
    }

    public SenderPaymentInstrument getMoneyReceiver() {
        return moneyReceiver;
    }

    public String getCommandId() {
        return commandId;
    }
}

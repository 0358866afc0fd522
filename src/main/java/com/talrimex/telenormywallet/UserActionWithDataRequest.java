package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.moneysend.UserAction;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendPersonalData;

/**
 * A user's approve or reject of a money-send process that also carries the user's personal data
 * (MoneySendPaymentHandler.submitUserActionWithData); otherwise as UserActionRequest.
 */
public class UserActionWithDataRequest extends UserActionRequest {
    public final MastercardMoneySendPersonalData personalData;

    public UserActionWithDataRequest(UserAction userAction, CmnId cmnId, MastercardMoneySendPersonalData personalData, MPin credentials,
                                     SenderPaymentInstrument moneyReceiver, String commandId) {
        // The argument order differs from the parent: personalData comes third, before
        // credentials. Arguments cannot be passed in UserActionRequest's order.
        super(userAction, cmnId, credentials, moneyReceiver, commandId);
        this.personalData = personalData;
    }

    public MastercardMoneySendPersonalData getPersonalData() {
        return personalData;
    }
}

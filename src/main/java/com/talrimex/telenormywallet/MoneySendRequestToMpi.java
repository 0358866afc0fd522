package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MoneySendParticipantAddress;

/**
 * A request for money from another MPI's owner (MoneySendPaymentHandler.startMoneySendRequestToMpi):
 * the amount, a description, the payer's address and, when chosen, the receiving instrument
 * (null otherwise) with the MPIN.
 */
public class MoneySendRequestToMpi extends BaseRequest {
    public final String commandId;
    public final Amount amount;
    public final String description;
    public final MoneySendParticipantAddress address;
    /**
     * Holds the receiving instrument, although its type is SenderPaymentInstrument. It is null
     * when none was chosen.
     */
    public final SenderPaymentInstrument receiverPi;
    public final MPin mPin;

    /**
     * Stores every argument as given, with no null checks. The MPIN reference itself is kept.
     */
    public MoneySendRequestToMpi(String commandId, Amount amount, String description, MoneySendParticipantAddress address,
                                 SenderPaymentInstrument receiverPi, MPin mPin) {
        this.commandId = commandId;
        this.amount = amount;
        this.description = description;
        this.address = address;
        this.receiverPi = receiverPi;
        this.mPin = mPin;
    }
}

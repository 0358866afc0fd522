/*
 * Request carrying a money-send transfer: a reference, an amount, a message, personal data and a
 * participant address. Each is set once in the constructor and exposed through a getter.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.payment.payment.Amount;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendPersonalData;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MoneySendParticipantAddress;

/**
 * Adds only these five final fields to what BaseRequest provides.
 */
public class MoneySendRequest2 extends BaseRequest {

    public final String reference;
    public final Amount amount;
    public final String message;
    public final MastercardMoneySendPersonalData personalData;
    public final MoneySendParticipantAddress participantAddress;

    /**
     * No argument is checked, so nulls are stored as given and returned unchanged by the getters.
     */
    public MoneySendRequest2(String reference, Amount amount, String message, MastercardMoneySendPersonalData personalData, MoneySendParticipantAddress participantAddress) {
        this.reference = reference;
        this.amount = amount;
        this.message = message;
        this.personalData = personalData;
        this.participantAddress = participantAddress;
    }

    public Amount getAmount() {
        return amount;
    }

    public String getReference() {
        return reference;
    }

    public String getMessage() {
        return message;
    }

    public MoneySendParticipantAddress getParticipantAddress() {
        return participantAddress;
    }

    public MastercardMoneySendPersonalData getPersonalData() {
        return personalData;
    }
}

package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendSenderInfo;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MoneySendParticipantAddress;

import org.w3c.dom.Element;

/**
 * The sender of a money send: its payment instrument's local number and address. The XML of the
 * sender's personal data is not known in this code, so it stays null.
 */
public final class MoneySenderParser {
    private MoneySenderParser() {
    }

    /**
     * Arguments come in a different order from the constructor's, which takes personal data,
     * address, then MPI number.
     */
    public static MastercardMoneySendSenderInfo parse(Element sender, Integer mpiNumber, MoneySendParticipantAddress address) {
        return new MastercardMoneySendSenderInfo(null, address, mpiNumber);
    }
}

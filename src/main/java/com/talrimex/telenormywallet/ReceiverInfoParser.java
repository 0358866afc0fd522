package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.moneysend.model.MastercardMoneySendReceiverInfo;
import com.melrebex.sdk.core.engine.thin.moneysend.model.MoneySendParticipantAddress;

import org.w3c.dom.Element;

/**
 * The receiver of a money send: its payment instrument's local number and address. The XML of the
 * receiver's personal data is not known in this code, so it stays null.
 */
public final class ReceiverInfoParser {
    private ReceiverInfoParser() {
    }

    /**
     * Arguments go to the constructor as (personal data, address, MPI number); mpiNumber may be
     * null, since it is an Integer.
     */
    public static MastercardMoneySendReceiverInfo parse(Element receiver, Integer mpiNumber, MoneySendParticipantAddress address) {
        return new MastercardMoneySendReceiverInfo(null, address, mpiNumber);
    }
}

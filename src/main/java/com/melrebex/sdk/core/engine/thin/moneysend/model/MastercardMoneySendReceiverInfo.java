/*
 * Immutable holder for the receiving side of a MoneySend transfer: optional personal data, an
 * optional participant address and an optional MPI id. It keeps Object's identity-based equals and
 * hashCode, so two instances with the same contents are not equal.
 */
package com.melrebex.sdk.core.engine.thin.moneysend.model;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class MastercardMoneySendReceiverInfo implements Serializable {

    private final MastercardMoneySendPersonalData personalData;
    private final MoneySendParticipantAddress receiverParticipantAddress;
    private final Integer mpiId;

    /**
     * Any argument may be null; nothing is validated or copied.
     */
    public MastercardMoneySendReceiverInfo(@Nullable MastercardMoneySendPersonalData personalData,
                                           @Nullable MoneySendParticipantAddress receiverParticipantAddress,
                                           @Nullable Integer mpiId) {
        this.personalData = personalData;
        this.receiverParticipantAddress = receiverParticipantAddress;
        this.mpiId = mpiId;
    }

    @Nullable
    public Integer getMpiId() {
        return mpiId;
    }

    @Nullable
    public MastercardMoneySendPersonalData getPersonalData() {
        return personalData;
    }

    @Nullable
    public MoneySendParticipantAddress getReceiverParticipantAddress() {
        return receiverParticipantAddress;
    }
}

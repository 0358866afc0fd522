/*
 * Immutable holder for the sending side of a MoneySend transfer, with optional personal data,
 * participant address and MPI id. Because equals is not overridden, transaction equality compares
 * these objects by identity.
 */
package com.melrebex.sdk.core.engine.thin.moneysend.model;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class MastercardMoneySendSenderInfo implements Serializable {

    private final MastercardMoneySendPersonalData personalData;
    private final MoneySendParticipantAddress senderParticipantAddress;
    private final Integer mpiId;

    /**
     * Every argument may be null and is stored as given, with no checks.
     */
    public MastercardMoneySendSenderInfo(@Nullable MastercardMoneySendPersonalData personalData,
                                         @Nullable MoneySendParticipantAddress senderParticipantAddress,
                                         @Nullable Integer mpiId) {
        this.personalData = personalData;
        this.senderParticipantAddress = senderParticipantAddress;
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
    public MoneySendParticipantAddress getSenderParticipantAddress() {
        return senderParticipantAddress;
    }
}

/*
 * Builds the card digitization process through a Builder that fixes the process type to
 * BANKCARD_NFC_DIGITIZATION and collects the three card fields next to the inherited common ones.
 * The constructor hands the same builder to GenericThinClientProcess and then copies the card
 * fields, so any card value left unset stays null.
 */
package com.melrebex.sdk.core.engine.thin.bankcarddigitization.model;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.talrimex.telenormywallet.GenericThinClientProcess;

import java.util.Date;

/**
 * The process that digitizes a bank card for NFC payments (BankCardDigitizationParser): the common
 * process fields and timeout, and the card (MPI name, owner name, last four digits).
 */
public class BankCardDigitizationProcess extends GenericThinClientProcess {
    public final String mpiName;
    public final String mpiOwnerName;
    public final String mpiLfd;

    /**
     * Accepts any builder and checks none of the three card fields, so unset ones arrive as null.
     */
    public BankCardDigitizationProcess(Builder builder) {
        super(builder);
        this.mpiName = builder.mpiName;
        this.mpiOwnerName = builder.mpiOwnerName;
        this.mpiLfd = builder.mpiLfd;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getMpiName() {
        return mpiName;
    }

    public String getMpiOwnerName() {
        return mpiOwnerName;
    }

    public String getMpiLfd() {
        return mpiLfd;
    }

    public static class Builder extends GenericThinClientProcess.Builder {
        public String mpiName;
        public String mpiOwnerName;
        public String mpiLfd;

        /**
         * The type is fixed here, so this Builder cannot produce a process of any other type.
         */
        public Builder() {
            super(ThinClientProcessType.BANKCARD_NFC_DIGITIZATION);
        }

        /**
         * Returns this Builder rather than the parent type, so the card setters can still be
         * chained after it; it writes the timeoutDate field inherited from the parent builder.
         */
        public Builder setTimeoutDate(Date timeoutDate) {
            this.timeoutDate = timeoutDate;
            return this;
        }

        public Builder setMpiName(String mpiName) {
            this.mpiName = mpiName;
            return this;
        }

        public Builder setMpiOwnerName(String mpiOwnerName) {
            this.mpiOwnerName = mpiOwnerName;
            return this;
        }

        public Builder setMpiLfd(String mpiLfd) {
            this.mpiLfd = mpiLfd;
            return this;
        }

        @Override
        public BankCardDigitizationProcess build() {
            return new BankCardDigitizationProcess(this);
        }
    }
}

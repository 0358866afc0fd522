package com.melrebex.sdk.core.engine.thin.bankcarddigitization.model;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;

import java.util.Date;

/**
 * The process that digitizes a bank card for NFC payments (BankCardDigitizationParser): the common
 * process fields, its timeout and the card (MPI name, owner name, last four digits).
 */
public class BankCardDigitizationProcess extends ThinClientProcess {
    public final CmnId id;
    public final Long serverProcessId;
    public final Date initDate;
    public final ProcessStatus status;
    public final Long sequenceNumber;
    public final Integer result;
    public final Date timeoutDate;
    public final String mpiName;
    public final String mpiOwnerName;
    public final String mpiLfd;

    public BankCardDigitizationProcess(Builder builder) {
        this.id = builder.id;
        this.serverProcessId = builder.serverProcessId;
        this.initDate = builder.initDate;
        this.status = builder.status;
        this.sequenceNumber = builder.sequenceNumber;
        this.result = builder.result;
        this.timeoutDate = builder.timeoutDate;
        this.mpiName = builder.mpiName;
        this.mpiOwnerName = builder.mpiOwnerName;
        this.mpiLfd = builder.mpiLfd;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public CmnId getId() {
        return id;
    }

    @Override
    public Long getServerProcessId() {
        return serverProcessId;
    }

    @Override
    public Date getInitDate() {
        return initDate;
    }

    @Override
    public ProcessStatus getStatus() {
        return status;
    }

    @Override
    public Long getSequenceNumber() {
        return sequenceNumber;
    }

    @Override
    public Integer getResult() {
        return result;
    }

    @Override
    public ThinClientProcessType getType() {
        return ThinClientProcessType.BANKCARD_NFC_DIGITIZATION;
    }

    public Date getTimeoutDate() {
        return timeoutDate;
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

    public static class Builder extends ThinClientProcess.Builder<BankCardDigitizationProcess, Builder> {
        public CmnId id;
        public Long serverProcessId;
        public Date initDate;
        public ProcessStatus status;
        public Long sequenceNumber;
        public Integer result;
        public Date timeoutDate;
        public String mpiName;
        public String mpiOwnerName;
        public String mpiLfd;

        @Override
        public Builder setId(CmnId id) {
            this.id = id;
            return this;
        }

        @Override
        public Builder setServerProcessId(Long serverProcessId) {
            this.serverProcessId = serverProcessId;
            return this;
        }

        @Override
        public Builder setInitDate(Date initDate) {
            this.initDate = initDate;
            return this;
        }

        @Override
        public Builder setStatus(ProcessStatus status) {
            this.status = status;
            return this;
        }

        @Override
        public Builder setSequenceNumber(Long sequenceNumber) {
            this.sequenceNumber = sequenceNumber;
            return this;
        }

        @Override
        public Builder setResult(Integer result) {
            this.result = result;
            return this;
        }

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

package com.melrebex.sdk.core.engine.thin.common.processes;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

/**
 * A process the wallet server runs for this client (payment, transfer, purchase...): the
 * properties every process has; subclasses add their own and report their type.
 */
public abstract class ThinClientProcess implements java.io.Serializable {

    /**
     * As a Serializable type, every field a subclass adds must be Serializable or transient, or
     * writing a process throws NotSerializableException.
     */
    @NonNull
    public abstract CmnId getId();

    @Nullable
    public abstract Long getServerProcessId();

    @NonNull
    public abstract Date getInitDate();

    @NonNull
    public abstract ProcessStatus getStatus();

    @NonNull
    public abstract Long getSequenceNumber();

    @Nullable
    public abstract Integer getResult();

    /**
     * The builder has no setter for the type; each subclass reports its own.
     */
    @NonNull
    public abstract ThinClientProcessType getType();

    /**
     * B is the concrete builder type so chained setters keep returning it.
     */
    public abstract static class Builder<T extends ThinClientProcess, B extends Builder<T, B>> {

        public abstract B setId(CmnId id);

        public abstract B setServerProcessId(@Nullable Long serverProcessId);

        public abstract B setInitDate(Date initDate);

        public abstract B setStatus(ProcessStatus status);

        public abstract B setSequenceNumber(Long sequenceNumber);

        public abstract B setResult(@Nullable Integer result);

        /**
         * build() returns T, the concrete process the subclass builder makes.
         */
        public abstract T build();
    }
}

/*
 * Immutable thin-client process for types handled generically. parse creates a Builder of the
 * given type and lets the shared ProcessXmlParser fill the common fields through the Builder's
 * setters. It then adds the status and the TimeoutDate from the XML and builds the process.
 * Getters return the values the constructor copied from the builder, so later builder changes do
 * not reach a built process.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.ThinClientProcessType;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.engine.thin.common.status.ProcessStatus;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * A thin-client process of a type the SDK has no model of its own for (the onboarding processes,
 * the NFC bank card lifecycle): the common process fields, its type and timeout.
 */
public class GenericThinClientProcess extends ThinClientProcess {
    public final CmnId id;
    public final Long serverProcessId;
    public final Date initDate;
    public final ProcessStatus status;
    public final Long sequenceNumber;
    public final Integer result;
    public final ThinClientProcessType type;
    public final Date timeoutDate;

    /**
     * Copies each builder field once. The type comes from the Builder constructor, since the
     * Builder has no setter for it.
     */
    public GenericThinClientProcess(Builder builder) {
        this.id = builder.id;
        this.serverProcessId = builder.serverProcessId;
        this.initDate = builder.initDate;
        this.status = builder.status;
        this.sequenceNumber = builder.sequenceNumber;
        this.result = builder.result;
        this.type = builder.type;
        this.timeoutDate = builder.timeoutDate;
    }

    /** Common fields, State/Result and the optional TimeoutDate of a process element of this type. */
    public static ThinClientProcess parse(Element element, ProcessXmlParser processParser, ThinClientProcessType type) throws Exception {
        Builder builder = new Builder(type);
        // The common fields go through the Builder's overridden setters, so whatever the parser
        // sets lands in this builder.
        processParser.parseProcessInfo(element, builder);
        // Runs after the common parse, so this status replaces any status set there.
        builder.setStatus(ProcessStatusXmlParser.parseProcessStatus(element));
        // Assigned straight to the field because the Builder has no setter for the timeout.
        builder.timeoutDate = XmlElements.DEFAULT_LOOKUP.getChildDate(element, "TimeoutDate");
        return builder.build();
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
        return type;
    }

    public Date getTimeoutDate() {
        return timeoutDate;
    }

    /**
     * Mutable, unsynchronized builder whose setters return it for chaining. build can be called
     * more than once, and each call makes a new process from the current values.
     */
    public static class Builder extends ThinClientProcess.Builder<GenericThinClientProcess, Builder> {
        public final ThinClientProcessType type;
        public CmnId id;
        public Long serverProcessId;
        public Date initDate;
        public ProcessStatus status;
        public Long sequenceNumber;
        public Integer result;
        public Date timeoutDate;

        /**
         * The type is final and fixed here, so one builder only yields processes of that type.
         */
        public Builder(ThinClientProcessType type) {
            this.type = type;
        }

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

        @Override
        public GenericThinClientProcess build() {
            return new GenericThinClientProcess(this);
        }
    }
}

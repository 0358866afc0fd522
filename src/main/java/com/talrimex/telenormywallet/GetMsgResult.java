/*
 * Immutable GetMsg reply built through GetMsgResultBuilder. build passes the builder to the
 * constructor, which hands rc to the SizedBase constructor. It then copies the service id, the
 * message body element and the correlation id.
 */
package com.talrimex.telenormywallet;

import org.w3c.dom.Element;

/**
 * Reply of the MobCom GetMsg operation: one message body with its service and correlation id. The return code is kept as the base's size.
 */
public class GetMsgResult extends SizedBase {
    public final String serviceId;
    public final Element msgBody;
    public final String correlationId;

    public GetMsgResult(GetMsgResultBuilder builder) {
        // rc is stored only by the base class; this class keeps no rc field.
        super(builder.rc);
        this.serviceId = builder.serviceId;
        this.msgBody = builder.msgBody;
        this.correlationId = builder.correlationId;
    }

    public static class GetMsgResultBuilder {
        /**
         * Stays 0 if setRc is never called; the other fields stay null.
         */
        public int rc;
        public String serviceId;
        public Element msgBody;
        public String correlationId;

        public GetMsgResultBuilder setRc(int rc) {
            this.rc = rc;
            return this;
        }

        public GetMsgResultBuilder setServiceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public GetMsgResultBuilder setMsgBody(Element msgBody) {
            this.msgBody = msgBody;
            return this;
        }

        public GetMsgResultBuilder setCorrelationId(String correlationId) {
            this.correlationId = correlationId;
            return this;
        }

        /**
         * Each call makes a new result from the current values. The msgBody Element is shared by
         * reference, not copied.
         */
        public GetMsgResult build() {
            return new GetMsgResult(this);
        }
    }
}

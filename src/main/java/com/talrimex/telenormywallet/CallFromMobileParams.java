/*
 * Collects service id, action, message body and correlation id in a mutable Builder through
 * chained setters. Then build() hands the builder to the constructor, which copies each value
 * through the static getters and validates it.
 */
package com.talrimex.telenormywallet;

/**
 * The CallFromMobile message of a request. Service id, action and message body must be non-empty
 * when built, but the correlation id is not checked.
 */
public class CallFromMobileParams extends RequestParams {
    public final String serviceId;
    public final String action;
    public final String msgBody;
    public final String correlationId;


    /**
     * Builder fields left unset are null, so building without the three required values is
     * rejected by requireNotEmpty.
     */
    public CallFromMobileParams(Builder builder) {
        this.serviceId = MelrebexUtils.requireNotEmpty(Builder.getServiceId(builder));
        this.action = MelrebexUtils.requireNotEmpty(Builder.getAction(builder));
        this.msgBody = MelrebexUtils.requireNotEmpty(Builder.getMsgBody(builder));
        // correlationId is passed through unvalidated and may be null.
        this.correlationId = Builder.getCorrelationId(builder);
    }

    public static class Builder {
        public String action;

        public String msgBody;

        public String correlationId;

        public String serviceId;

        public static String getServiceId(Builder builder) {
            return builder.serviceId;
        }

        public static String getAction(Builder builder) {
            return builder.action;
        }

        public static String getMsgBody(Builder builder) {
            return builder.msgBody;
        }

        public static String getCorrelationId(Builder builder) {
            return builder.correlationId;
        }

        /**
         * Setter names differ from the fields they fill: setDialedNumber stores serviceId,
         * setClientCallUid stores action, setVersion stores msgBody and setTimestamp stores
         * correlationId.
         */
        public Builder setDialedNumber(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        /**
         * Copies the builder's current values, so one builder can be changed and built again
         * without touching instances already made.
         */
        public CallFromMobileParams build() {
            return new CallFromMobileParams(this);
        }

        public Builder setClientCallUid(String action) {
            this.action = action;
            return this;
        }

        public Builder setVersion(String msgBody) {
            this.msgBody = msgBody;
            return this;
        }

        public Builder setTimestamp(String correlationId) {
            this.correlationId = correlationId;
            return this;
        }
    }
}

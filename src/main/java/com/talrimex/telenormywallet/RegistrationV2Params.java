/*
 * The same parameters as RegistrationParams plus the operator client id and the re-registration
 * flag, filled from its Builder without checks; strings never set stay null.
 */
package com.talrimex.telenormywallet;

import java.util.List;

/**
 * Parameters of the MobCom Registration operation, second form: adds the operator client id and the re-registration flag.
 */
public class RegistrationV2Params extends RequestParams {
    /**
     * Shared with the builder rather than copied, so later changes to that list show up here.
     */
    public final List<String> serviceIds;
    public final String msisdn;
    public final String appSmsToken;
    public final String notificationTypeId;
    public final String applicationTypeId;
    public final String apiToken;
    public final String gsmProvId;
    public final String correlationId;
    public final String operatorClientId;
    /**
     * A primitive, so it is false unless setReRegistration(true) was called, while the string
     * values default to null instead.
     */
    public final boolean reRegistration;

    /**
     * Copies each builder field by hand. A field added to both classes must also be copied here,
     * or it keeps its default of null or false.
     */
    public RegistrationV2Params(Builder builder) {
        this.serviceIds = builder.serviceIds;
        this.msisdn = builder.msisdn;
        this.appSmsToken = builder.appSmsToken;
        this.notificationTypeId = builder.notificationTypeId;
        this.applicationTypeId = builder.applicationTypeId;
        this.apiToken = builder.apiToken;
        this.gsmProvId = builder.gsmProvId;
        this.correlationId = builder.correlationId;
        this.operatorClientId = builder.operatorClientId;
        this.reRegistration = builder.reRegistration;
    }

    /**
     * The setters chain and accept any value, null included. A builder can be reused; its later
     * changes leave built objects alone, except through the shared serviceIds list.
     */
    public static class Builder {
        public List<String> serviceIds;
        public String msisdn;
        public String appSmsToken;
        public String notificationTypeId;
        public String applicationTypeId;
        public String apiToken;
        public String gsmProvId;
        public String correlationId;
        public String operatorClientId;
        public boolean reRegistration;

        public Builder setServiceIds(List<String> serviceIds) {
            this.serviceIds = serviceIds;
            return this;
        }

        public Builder setMsisdn(String msisdn) {
            this.msisdn = msisdn;
            return this;
        }

        public Builder setAppSmsToken(String appSmsToken) {
            this.appSmsToken = appSmsToken;
            return this;
        }

        public Builder setNotificationTypeId(String notificationTypeId) {
            this.notificationTypeId = notificationTypeId;
            return this;
        }

        public Builder setApplicationTypeId(String applicationTypeId) {
            this.applicationTypeId = applicationTypeId;
            return this;
        }

        public Builder setApiToken(String apiToken) {
            this.apiToken = apiToken;
            return this;
        }

        public Builder setGsmProvId(String gsmProvId) {
            this.gsmProvId = gsmProvId;
            return this;
        }

        public Builder setCorrelationId(String correlationId) {
            this.correlationId = correlationId;
            return this;
        }

        public Builder setOperatorClientId(String operatorClientId) {
            this.operatorClientId = operatorClientId;
            return this;
        }

        public Builder setReRegistration(boolean reRegistration) {
            this.reRegistration = reRegistration;
            return this;
        }

        /**
         * Each call makes a new object from the builder's current values, so two builds in a row
         * give equal but separate parameter sets.
         */
        public RegistrationV2Params build() {
            return new RegistrationV2Params(this);
        }
    }
}

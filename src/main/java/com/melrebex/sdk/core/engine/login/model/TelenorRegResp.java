/*
 * Immutable registration response assembled through a nested builder. Callers chain the builder's
 * setters, each of which returns the same builder, then call build, which hands the builder to the
 * constructor. The constructor copies each value through private static accessors into final
 * fields. Fields never set stay null, or false for isReRegistration.
 */
package com.melrebex.sdk.core.engine.login.model;

import java.io.Serializable;

/**
 * The response from the registration process.
 *
 */
public class TelenorRegResp implements Serializable {

    /** Application id */
    public final String appId;
    /** Client id of the server*/
    public final String telenorClientId;
    /** Whether this is a re-registration */
    public final boolean isReRegistration;
    /** User's registration session id */
    public final String registrationSessionId;
    /** User's registration type */
    public final String registrationType;

    /**
     * Creates the registration response from the values of the given
     * {@link TelenorRegRespBuilder}.
     *
     * @param telenorRegRespBuilder the configuration parameters
     */
    public TelenorRegResp(TelenorRegRespBuilder telenorRegRespBuilder) {
        // Reads the builder's current values once, so later setter calls on the same builder do
        // not alter this response.
        this.appId = TelenorRegRespBuilder.getAppId(telenorRegRespBuilder);
        this.telenorClientId = TelenorRegRespBuilder.getTelenorClientId(telenorRegRespBuilder);
        this.isReRegistration = TelenorRegRespBuilder.isReRegistration(telenorRegRespBuilder);
        this.registrationSessionId = TelenorRegRespBuilder.getRegistrationSessionId(telenorRegRespBuilder);
        this.registrationType = TelenorRegRespBuilder.getRegistrationType(telenorRegRespBuilder);
    }

    /**
     * Builder for {@link TelenorRegResp}.
     *
     */
    public static class TelenorRegRespBuilder {
        /**
         * Mutable staging fields; a builder can be reused, and each build call snapshots whatever
         * values are set at that moment.
         */
        private String appId;
        private String telenorClientId;
        private boolean isReRegistration;
        private String registrationSessionId;
        private String registrationType;

        /**
         * Private static accessors let only the enclosing class read the staged values, since the
         * builder exposes no public getters.
         */
        private static String getAppId(TelenorRegRespBuilder builder) {
            return builder.appId;
        }

        private static String getTelenorClientId(TelenorRegRespBuilder builder) {
            return builder.telenorClientId;
        }

        private static boolean isReRegistration(TelenorRegRespBuilder builder) {
            return builder.isReRegistration;
        }

        private static String getRegistrationSessionId(TelenorRegRespBuilder builder) {
            return builder.registrationSessionId;
        }

        private static String getRegistrationType(TelenorRegRespBuilder builder) {
            return builder.registrationType;
        }

        /**
         * Returning this allows chaining, e.g. new
         * TelenorRegRespBuilder().setAppId(a).setReRegistration(true).build().
         */
        public TelenorRegRespBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public TelenorRegRespBuilder setTelenorClientId(String telenorClientId) {
            this.telenorClientId = telenorClientId;
            return this;
        }

        public TelenorRegRespBuilder setReRegistration(boolean isReRegistration) {
            this.isReRegistration = isReRegistration;
            return this;
        }

        public TelenorRegRespBuilder setRegistrationSessionId(String registrationSessionId) {
            this.registrationSessionId = registrationSessionId;
            return this;
        }

        public TelenorRegRespBuilder setRegistrationType(String registrationType) {
            this.registrationType = registrationType;
            return this;
        }

        /**
         * Each call returns a new, separate response instance.
         */
        public TelenorRegResp build(){
            return new TelenorRegResp(this);
        }

    }
}

/*
 * Holds the request's ten values in final fields filled from a Builder, and supplies a Gson
 * adapter for the class. The builder does no checks: strings and key left unset stay null, and
 * status stays 0. Callers fill the builder through its chained setters and then call build().
 */
package com.talrimex.telenormywallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The CallFromMobileRequest of a JSON user-info call (MobComServiceImpl.sendJsonRequest).
 */
public class CityAdapters {
    public final String appId;
    public final int status;
    /**
     * Boxed, unlike status, so an absent key can be told apart from a zero.
     */
    public final Integer key;
    public final String userInfoTypeFor;
    public final String clientUserId;
    public final String pageTitle;
    public final String sessionKey;
    public final String stateTitle;
    public final String configTitle;
    public final String url;

    /**
     * Copies the builder field by field; the object keeps the values as they are at this call, and
     * later builder changes do not reach it.
     */
    public CityAdapters(Builder builder) {
        this.appId = builder.appId;
        this.status = builder.status;
        this.key = builder.key;
        this.userInfoTypeFor = builder.userInfoTypeFor;
        this.clientUserId = builder.clientUserId;
        this.pageTitle = builder.pageTitle;
        this.sessionKey = builder.sessionKey;
        this.stateTitle = builder.stateTitle;
        this.configTitle = builder.configTitle;
        this.url = builder.url;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns Gson's reflection-based adapter for this class, so the JSON keys are the field names
     * as declared, such as appId and sessionKey.
     */
    public static TypeAdapter<CityAdapters> typeAdapter(Gson gson) {
        return new Gson().getAdapter(CityAdapters.class);
    }

    public static class Builder {
        public String appId;
        /**
         * Stays 0 when setStatus is never called.
         */
        public int status;
        public Integer key;
        public String userInfoTypeFor;
        public String clientUserId;
        public String pageTitle;
        public String sessionKey;
        public String stateTitle;
        public String configTitle;
        public String url;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        public Builder setKey(Integer key) {
            this.key = key;
            return this;
        }

        public Builder setUserInfoTypeFor(String userInfoTypeFor) {
            this.userInfoTypeFor = userInfoTypeFor;
            return this;
        }

        public Builder setClientUserId(String clientUserId) {
            this.clientUserId = clientUserId;
            return this;
        }

        public Builder setPageTitle(String pageTitle) {
            this.pageTitle = pageTitle;
            return this;
        }

        public Builder setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
            return this;
        }

        public Builder setStateTitle(String stateTitle) {
            this.stateTitle = stateTitle;
            return this;
        }

        public Builder setConfigTitle(String configTitle) {
            this.configTitle = configTitle;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * No field is required, so building an untouched builder gives an object of nulls with a
         * status of 0.
         */
        public CityAdapters build() {
            return new CityAdapters(this);
        }
    }
}

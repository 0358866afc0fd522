/*
 * Carries one request as four immutable parts: a CmnId, a RequestDetails of three strings, a
 * Payload and a UUID. RequestBuilder and RequestDetailsBuilder collect values through chained
 * setters and pass them unchanged to the constructors. Neither builder checks anything, so any
 * part can be null, and a setter called twice keeps only the last value.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

import java.util.UUID;

public class ActionRequest extends BaseRequest {
    public final CmnId cmnId;
    public final RequestDetails details;
    public final Payload payload;
    public final UUID uuid;

    public CmnId getCmnId() {
        return cmnId;
    }

    public RequestDetails getDetails() {
        return details;
    }

    public Payload getPayload() {
        return payload;
    }

    public UUID getUuid() {
        return uuid;
    }

    /**
     * Stores the arguments as given. The fields are public and final, so they are fixed after
     * construction and can be read with or without the getters.
     */
    public ActionRequest(CmnId cmnId2, RequestDetails details2, Payload payload2, UUID uuid2) {
        this.cmnId = cmnId2;
        this.details = details2;
        this.payload = payload2;
        this.uuid = uuid2;
    }

    /**
     * Each setter returns this so calls can chain. build may be called repeatedly, each time
     * making a new request from the current values, and fields never set stay null.
     */
    public static class RequestBuilder {
        public CmnId cmnId;
        public RequestDetails details;
        public Payload payload;
        public UUID uuid;

        public RequestBuilder setCmnId(CmnId aCmnId) {
            this.cmnId = aCmnId;
            return this;
        }

        public RequestBuilder setPayload(Payload aPayload) {
            this.payload = aPayload;
            return this;
        }

        public RequestBuilder setDetails(RequestDetails aDetails) {
            this.details = aDetails;
            return this;
        }

        public RequestBuilder setUuid(UUID uuid2) {
            this.uuid = uuid2;
            return this;
        }

        public ActionRequest build() {
            return new ActionRequest(this.cmnId, this.details, this.payload, this.uuid);
        }
    }

    /**
     * Three plain strings with no checks on them.
     */
    public static class RequestDetails {
        public final String primary;
        public final String secondary;
        public final String tertiary;

        public static class RequestDetailsBuilder {
            public String primary;
            public String secondary;
            public String tertiary;

            public RequestDetailsBuilder setPrimary(String aPrimary) {
                this.primary = aPrimary;
                return this;
            }

            /**
             * Passes primary, secondary and tertiary in that order. The builder keeps its values,
             * so setters called later do not change requests already built.
             */
            public RequestDetails build() {
                return new RequestDetails(this.primary, this.secondary, this.tertiary);
            }

            public RequestDetailsBuilder setSecondary(String aSecondary) {
                this.secondary = aSecondary;
                return this;
            }

            public RequestDetailsBuilder setTertiary(String aTertiary) {
                this.tertiary = aTertiary;
                return this;
            }
        }

        public RequestDetails(String primary2, String secondary2, String tertiary2) {
            this.primary = primary2;
            this.secondary = secondary2;
            this.tertiary = tertiary2;
        }

        public String getPrimary() {
            return this.primary;
        }

        public String getSecondary() {
            return this.secondary;
        }

        public String getTertiary() {
            return this.tertiary;
        }
    }
}

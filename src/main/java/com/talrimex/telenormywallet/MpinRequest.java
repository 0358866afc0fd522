/*
 * Immutable request bundling a request id, a MsSrvDigest listener, an MPin and a session key, plus
 * a UUID handed to UuidHolder. It is built only through the nested Builder: setters fill its
 * fields in any order, and build passes the builder to the constructor, which reads each value
 * through a static getter.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;

import java.util.UUID;

public class MpinRequest extends UuidHolder {

    public final String requestId;

    public final MsSrvDigest listener;

    public final MPin mpin;

    public final String sessionKey;


    public MpinRequest(Builder builder) {
        super(Builder.getUuid(builder));
        // Each of these four values goes through requireNonNull and the returned value is stored;
        // the uuid is not passed through it in this class.
        this.requestId = MelrebexUtils.requireNonNull(Builder.getRequestId(builder));
        this.listener = MelrebexUtils.requireNonNull(Builder.getListener(builder));
        this.mpin = MelrebexUtils.requireNonNull(Builder.getMpin(builder));
        this.sessionKey = MelrebexUtils.requireNonNull(Builder.getSessionKey(builder));
    }

    public static class Builder {

        /**
         * Builder fields start null, and a later setter call overwrites an earlier one.
         */
        public UUID uuid;
        public String requestId;
        public MsSrvDigest listener;
        public MPin mpin;
        public String sessionKey;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setMpin(MPin mpin) {
            this.mpin = mpin;
            return this;
        }

        public Builder setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
            return this;
        }

        public Builder setListener(MsSrvDigest listener) {
            this.listener = listener;
            return this;
        }

        public Builder setUuid(UUID uuid) {
            this.uuid = uuid;
            return this;
        }

        public MpinRequest build() {
            // Each call reads the builder's current fields, so one builder can produce several
            // requests that differ only in what changed between calls.
            return new MpinRequest(this);
        }

        public static UUID getUuid(Builder builder) {
            return builder.uuid;
        }

        public static String getRequestId(Builder builder) {
            return builder.requestId;
        }

        public static MsSrvDigest getListener(Builder builder) {
            return builder.listener;
        }

        public static MPin getMpin(Builder builder) {
            return builder.mpin;
        }

        public static String getSessionKey(Builder builder) {
            return builder.sessionKey;
        }
    }
}

/*
 * Request holding a UUID, title, description, credentials and an MPin in final fields, built
 * through its mutable Builder. The constructor copies the builder's values and passes each one
 * except the UUID through MelrebexUtils.requireNonNull. The UUID goes straight to the UuidHolder
 * superclass.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;

import java.util.UUID;

public class TitledRequest extends UuidHolder {
    public final String title;
    public final String description;
    public final MsSrvDigest credentials;
    public final MPin pin;

    public TitledRequest(Builder builder) {
        // The UUID is handed to the superclass without any check here, so whether null is accepted
        // depends on UuidHolder.
        super(Builder.getUuid(builder));
        this.title = MelrebexUtils.requireNonNull(Builder.getTitle(builder));
        this.credentials = MelrebexUtils.requireNonNull(Builder.getCredentials(builder));
        this.pin = MelrebexUtils.requireNonNull(Builder.getPin(builder));
        // The description is read straight from the builder's field, while the others go through
        // static getters; both give the same value.
        this.description = MelrebexUtils.requireNonNull(builder.description);
    }
    
    public static class Builder {
        public UUID uuid;
        public String title;
        public MPin pin;
        public String description;
        public MsSrvDigest credentials;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPin(MPin pin) {
            this.pin = pin;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setCredentials(MsSrvDigest credentials) {
            this.credentials = credentials;
            return this;
        }

        public Builder setUuid(UUID uuid) {
            this.uuid = uuid;
            return this;
        }

        /**
         * Setters can be called in any order and repeated, and only the last values count at
         * build. The builder is not reset afterwards, so it can build again.
         */
        public TitledRequest build() {
            return new TitledRequest(this);
        }

        public static UUID getUuid(Builder builder) {
            return builder.uuid;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static MsSrvDigest getCredentials(Builder builder) {
            return builder.credentials;
        }

        public static MPin getPin(Builder builder) {
            return builder.pin;
        }
    }
   
}

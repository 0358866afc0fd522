/*
 * Message with a required title and an optional subtitle and body, assembled through the nested
 * Builder. The Builder starts with a random UUID, which setUuid can replace, and the UUID goes to
 * the UuidHolder superclass.
 */
package com.talrimex.telenormywallet;

import java.util.UUID;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SimpleMessage extends UuidHolder {

    @NonNull
    public String title;

    @Nullable
    public String subtitle;

    @Nullable
    public String message;

    /**
     * Creates a message from the values of the given builder.
     * @param builder The builder to use as source.
     */
    public SimpleMessage(Builder builder) {
        // Values are copied at construction, so later builder changes do not alter this message.
        super(builder.uuid);
        title = builder.title;
        subtitle = builder.subtitle;
        message = builder.message;
    }

    public static class Builder {
        @NonNull
        public UUID uuid;

        @NonNull
        public String title;

        @Nullable
        public String subtitle;

        @Nullable
        public String message;

        /**
         * Default Builder constructor, starts with a random UUID.
         */
        public Builder() {
            super();
            // A new random UUID is drawn per Builder, not per build, so two build calls on one
            // builder share the same UUID.
            uuid = UUID.randomUUID();
        }

        public SimpleMessage build() {
            // Title is the only field checked; subtitle and message may stay null.
            Preconditions3.checkNotNull(title);

            return new SimpleMessage(this);
        }


        public Builder setUuid(@NonNull UUID uuid) {
            this.uuid = uuid;

            return this;
        }

        public Builder setTitle(@NonNull String title) {
            this.title = title;

            return this;
        }

        public Builder setSubtitle(@Nullable String subtitle) {
            this.subtitle = subtitle;

            return this;
        }

        public Builder setMessage(@Nullable String message) {
            this.message = message;

            return this;
        }
    }
}

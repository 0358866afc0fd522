package com.talrimex.telenormywallet;

import java.util.UUID;

/**
 * The account's profile data (AccountXmlParser.parseProfile): its id and e-mail address.
 * Written with only the members its caller uses.
 */
public final class Profile {
    public final UUID id;
    public final String email;

    /**
     * Fields are copied from the builder at construction, so later builder changes do not reach
     * this Profile.
     */
    public Profile(Builder builder) {
        this.id = builder.id;
        this.email = builder.email;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Both fields may be left null, because build() performs no checks.
         */
        public UUID id;
        public String email;

        public Builder setId(UUID id) {
            this.id = id;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Profile build() {
            return new Profile(this);
        }
    }
}

package com.talrimex.telenormywallet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A person's contact: first and last name, and optionally an email address and a phone number.
 */
public abstract class ContactInfo {
    @NonNull
    public abstract String getFirstName();

    @NonNull
    public abstract String getLastName();

    @Nullable
    public abstract String getEmail();

    @Nullable
    public abstract String getPhoneNumber();

    public abstract static class Builder {
        /**
         * First and last name are promised non-null by their getters; email and phone number may
         * stay null.
         */
        public abstract Builder setFirstName(String firstName);

        public abstract Builder setLastName(String lastName);

        public abstract Builder setEmail(@Nullable String email);

        public abstract Builder setPhoneNumber(@Nullable String phoneNumber);

        public abstract ContactInfo build();
    }
}

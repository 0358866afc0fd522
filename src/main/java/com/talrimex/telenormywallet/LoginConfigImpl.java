/*
 * Holds one fixed set of login and registration settings, filled through the nested Builder and
 * read through the AppConfig getters. The constructor copies each builder field once, and every
 * field is final, so a built config does not change. The getters map the interface's names onto
 * the settings' names. Both getClientName and getApplicationId return applicationTypeId, and
 * getClientType returns the services list.
 */
package com.talrimex.telenormywallet;

import java.util.List;

/**
 * The login settings CorePackage reads (CorePackage's LoginConfig = AppConfig): NotificationTypeId,
 * user agent, Services, ApplicationTypeId, RegistrationApiToken, EncryptDb, MpinLogin, UseSessionMpin.
 */
public class LoginConfigImpl implements AppConfig {
    public final String notificationTypeId;
    public final String applicationTypeId;
    public final List<String> services;
    public final boolean mpinLogin;
    public final boolean encryptDb;
    public final boolean useSessionMpin;
    public final String registrationApiToken;
    public final String userAgent;

    /**
     * Fields are copied by assignment, so the services list is the same object the builder held,
     * not a copy.
     */
    public LoginConfigImpl(Builder builder) {
        this.notificationTypeId = builder.notificationTypeId;
        this.applicationTypeId = builder.applicationTypeId;
        this.services = builder.services;
        this.mpinLogin = builder.mpinLogin;
        this.encryptDb = builder.encryptDb;
        this.useSessionMpin = builder.useSessionMpin;
        this.registrationApiToken = builder.registrationApiToken;
        this.userAgent = builder.userAgent;
    }

    /** The first field of the Registration request, its applicationTypeId. */
    @Override
    public String getClientName() {
        return applicationTypeId;
    }

    @Override
    public String getNotificationTypeId() {
        return notificationTypeId;
    }

    @Override
    public List<String> getClientType() {
        // Returns the same list instance passed to Builder.services, or null if it was never set.
        return services;
    }

    @Override
    public String getApplicationId() {
        // Returns the same value as getClientName.
        return applicationTypeId;
    }

    @Override
    public String getInitialAuthToken() {
        return registrationApiToken;
    }

    @Override
    public boolean isDbEncrypted() {
        return encryptDb;
    }

    @Override
    public boolean isLoginEnabled() {
        return mpinLogin;
    }

    @Override
    public boolean isPinCachingEnabled() {
        return useSessionMpin;
    }

    /**
     * Any setter that is not called leaves its field at the Java default. For example, a builder
     * without mpinLogin(true) yields isLoginEnabled() false, and one without registrationApiToken
     * yields null from getInitialAuthToken().
     */
    public static class Builder {
        public String notificationTypeId;
        public String applicationTypeId;
        public List<String> services;
        public boolean mpinLogin;
        public boolean encryptDb;
        public boolean useSessionMpin;
        public String registrationApiToken;
        public String userAgent;

        public Builder notificationTypeId(String notificationTypeId) {
            this.notificationTypeId = notificationTypeId;
            return this;
        }

        public Builder applicationTypeId(String applicationTypeId) {
            this.applicationTypeId = applicationTypeId;
            return this;
        }

        public Builder services(List<String> services) {
            this.services = services;
            return this;
        }

        public Builder mpinLogin(boolean mpinLogin) {
            this.mpinLogin = mpinLogin;
            return this;
        }

        public Builder encryptDb(boolean encryptDb) {
            this.encryptDb = encryptDb;
            return this;
        }

        public Builder useSessionMpin(boolean useSessionMpin) {
            this.useSessionMpin = useSessionMpin;
            return this;
        }

        public Builder registrationApiToken(String registrationApiToken) {
            this.registrationApiToken = registrationApiToken;
            return this;
        }

        public Builder userAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public LoginConfigImpl build() {
            return new LoginConfigImpl(this);
        }
    }
}

/*
 * Copies a Builder's six settings into final fields and serves them through the ProcessingInfo
 * getters. Only language and userAgent pass through MelrebexUtils checks, and those checks run in
 * the constructor, at build() time; the other four are taken as given. Each getter returns one
 * field: title is the language, subtitle the SenderId, message the NotificationTypeId, url the
 * user agent, code the session timeout and status the ApplicationTypeId.
 */
package com.talrimex.telenormywallet;

/**
 * The MobCom client config CorePackage builds from the SDK settings (language, SenderId,
 * SessionKeyTimeoutMillis, the user agent, NotificationTypeId, ApplicationTypeId).
 */
public class ClientConfigImpl implements ProcessingInfo {
    public final String language;
    public final String senderId;
    public final long sessionKeyTimeoutMillis;
    public final String userAgent;
    public final String notificationTypeId;
    public final long applicationTypeId;

    public ClientConfigImpl(Builder builder) {
        this.language = MelrebexUtils.requireNotEmpty(builder.language);
        this.senderId = builder.senderId;
        this.sessionKeyTimeoutMillis = builder.sessionKeyTimeoutMillis;
        this.userAgent = MelrebexUtils.requireNonNull(builder.userAgent);
        this.notificationTypeId = builder.notificationTypeId;
        this.applicationTypeId = builder.applicationTypeId;
    }

    /**
     * The long timeout is narrowed to int, which keeps its low 32 bits: 30000 returns 30000, but
     * 4294967296 + 5 returns 5.
     */
    @Override
    public int getCode() {
        return (int) sessionKeyTimeoutMillis;
    }

    @Override
    public String getMessage() {
        return notificationTypeId;
    }

    /**
     * Same narrowing as getCode: only the low 32 bits of applicationTypeId are returned.
     */
    @Override
    public int getStatus() {
        return (int) applicationTypeId;
    }

    @Override
    public String getSubtitle() {
        return senderId;
    }

    @Override
    public String getTitle() {
        return language;
    }

    @Override
    public String getUrl() {
        return userAgent;
    }

    public static class Builder {
        public String language;
        public String senderId;
        /**
         * Stays 0 when the setter is never called.
         */
        public long sessionKeyTimeoutMillis;
        public String userAgent;
        public String notificationTypeId;
        public long applicationTypeId;

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder senderId(String senderId) {
            this.senderId = senderId;
            return this;
        }

        public Builder sessionKeyTimeoutMillis(long sessionKeyTimeoutMillis) {
            this.sessionKeyTimeoutMillis = sessionKeyTimeoutMillis;
            return this;
        }

        public Builder userAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder notificationTypeId(String notificationTypeId) {
            this.notificationTypeId = notificationTypeId;
            return this;
        }

        public Builder applicationTypeId(long applicationTypeId) {
            this.applicationTypeId = applicationTypeId;
            return this;
        }

        /**
         * Runs the constructor's checks on language and userAgent, so any failure from them
         * surfaces at this call.
         */
        public ClientConfigImpl build() {
            return new ClientConfigImpl(this);
        }
    }
}

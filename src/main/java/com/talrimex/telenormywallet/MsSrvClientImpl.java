/*
 * Holds the server settings as final fields filled once from a Builder and hands them out through
 * the ServiceConfig getters. The builder's setters fill its public fields and return the builder
 * for chaining. build() passes the whole builder to the constructor, which checks the service id
 * and key through MelrebexUtils and derives the session.
 */
package com.talrimex.telenormywallet;

import java.security.interfaces.RSAPublicKey;

/**
 * The MsSrv (MPIN server) settings CorePackage reads: service id, server key, and the signing key
 * (application type id and signing key token; null when no token is set).
 */
public class MsSrvClientImpl implements ServiceConfig {
    public final String serviceId;
    public final RSAPublicKey publicKey;
    public final MsSrvSession session;

    public MsSrvClientImpl(Builder builder) {
        this.serviceId = MelrebexUtils.requireNotEmpty(builder.serviceId);
        this.publicKey = MelrebexUtils.requireNonNull(builder.publicKey);
        // The session exists only when a signing token was given: signing("k", null) leaves it
        // null even though a key name is set, while a token with a null key name still makes one.
        this.session = builder.signingKeyToken == null ? null : new MsSrvSession(builder.keyName, builder.signingKeyToken);
    }

    @Override
    public String getServiceId() {
        return serviceId;
    }

    @Override
    public RSAPublicKey getKey() {
        return publicKey;
    }

    @Override
    public MsSrvSession getSession() {
        return session;
    }

    public static class Builder {
        public String serviceId;
        public RSAPublicKey publicKey;
        public String keyName;
        public String signingKeyToken;

        public Builder serviceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public Builder publicKey(RSAPublicKey publicKey) {
            this.publicKey = publicKey;
            return this;
        }

        public Builder signing(String keyName, String signingKeyToken) {
            this.keyName = keyName;
            this.signingKeyToken = signingKeyToken;
            return this;
        }

        public MsSrvClientImpl build() {
            return new MsSrvClientImpl(this);
        }
    }
}

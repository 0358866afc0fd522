/*
 * Holds the MPG service id and RSA public key, each checked once in the constructor, which takes
 * its Builder. Through ServerSession it exposes the service id as the endpoint and the key as the
 * server key.
 */
package com.talrimex.telenormywallet;

import java.security.interfaces.RSAPublicKey;

/**
 * The MPG service settings CorePackage reads (MpgServiceId, MpgKeyModulus/Exponent): CorePackage's
 * MpgConfig, the ServerSession the MPG callers use.
 */
public class MpgConfigImpl implements ServerSession {
    public final String serviceId;
    public final RSAPublicKey publicKey;

    public MpgConfigImpl(Builder builder) {
        // An empty or unset service id is refused here, so build fails rather than yielding a
        // config with no id.
        this.serviceId = MelrebexUtils.requireNotEmpty(builder.serviceId);
        this.publicKey = MelrebexUtils.requireNonNull(builder.publicKey);
    }

    @Override
    public String getEndpoint() {
        // getEndpoint returns the service id unchanged.
        return serviceId;
    }

    @Override
    public RSAPublicKey getServerKey() {
        return publicKey;
    }

    public static class Builder {
        public String serviceId;
        public RSAPublicKey publicKey;

        public Builder serviceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public Builder publicKey(RSAPublicKey publicKey) {
            this.publicKey = publicKey;
            return this;
        }

        public MpgConfigImpl build() {
            return new MpgConfigImpl(this);
        }
    }
}

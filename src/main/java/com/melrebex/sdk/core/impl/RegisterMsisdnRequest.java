/*
 * Immutable request that carries an RSA public key and a GSM provider id, built through the nested
 * builder. The private constructor runs the builder's key through MelrebexUtils.checkNotNull and
 * the provider id through MelrebexUtils.requireNotEmpty. It sets serviceId to the fixed "999", and
 * the builder offers no way to change it.
 */
package com.melrebex.sdk.core.impl;

import com.talrimex.telenormywallet.BaseRequest;
import com.talrimex.telenormywallet.MelrebexUtils;

import java.security.interfaces.RSAPublicKey;

public final class RegisterMsisdnRequest extends BaseRequest {

    public final String gsmProviderId;
    public final String serviceId;
    public final RSAPublicKey publicKey;

    private RegisterMsisdnRequest(RegisterMsisdnRequestBuilder builder) {
        publicKey = MelrebexUtils.checkNotNull(builder.publicKey);
        gsmProviderId = MelrebexUtils.requireNotEmpty(builder.gsmProviderId);
        // Fixed value: the builder has no setter for it, so every request carries the same service
        // id.
        serviceId = "999";
    }

    /**
     * Mutable holder for the two configurable fields; it can be reused, and each build() makes a
     * new request from its current values.
     */
    public static final class RegisterMsisdnRequestBuilder {

        private RSAPublicKey publicKey;
        private String gsmProviderId;

        public RegisterMsisdnRequestBuilder() {
        }

        public RegisterMsisdnRequestBuilder withGsmProviderId(String gsmProviderId) {
            this.gsmProviderId = gsmProviderId;
            return this;
        }

        public RegisterMsisdnRequestBuilder withPublicKey(RSAPublicKey publicKey) {
            this.publicKey = publicKey;
            return this;
        }

        /**
         * The checks run in the constructor, so a missing key or provider id shows up here and not
         * at the setters.
         */
        public RegisterMsisdnRequest build() {
            return new RegisterMsisdnRequest(this);
        }
    }

    @Override
    public String toString() {
        // Prints the key object through its own toString, next to the provider and service ids.
        return "RegisterMsisdnRequest [mPublicKey=" + publicKey + ", mGsmProvId=" + gsmProviderId
                + ", mServiceId=" + serviceId + "]";
    }
}

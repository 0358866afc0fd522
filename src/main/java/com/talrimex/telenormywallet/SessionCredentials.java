/*
 * Carries a signing key's id, RSA public key and signer session, exposed through KeyProvider. The
 * object is made with a chained builder whose build() passes the builder to the constructor.
 */
package com.talrimex.telenormywallet;

import android.text.TextUtils;

import java.security.interfaces.RSAPublicKey;

/**
 * Signing key data. The name, key and signer are each checked by MelrebexUtils in the constructor.
 */
public class SessionCredentials implements KeyProvider {
    public final MsSrvSession identity;
    public final String name;
    public final RSAPublicKey publicKey;

    @Override
    public String getKeyId() {
        return this.name;
    }

    @Override
    public RSAPublicKey getPublicKey() {
        return this.publicKey;
    }

    @Override
    public MsSrvSession getSigner() {
        return this.identity;
    }

    /**
     * Values are read once here, so later builder changes do not affect an object already built;
     * identity stays null unless setIdentity was called.
     */
    public SessionCredentials(Builder builder) {
        this.name = MelrebexUtils.requireNotEmpty(builder.name);
        this.publicKey = MelrebexUtils.requireNonNull(builder.publicKey);
        this.identity = MelrebexUtils.requireNonNull(builder.identity);
    }

    public static class Builder {
        public MsSrvSession identity;
        public String name;
        public RSAPublicKey publicKey;

        public Builder setName(String name2) {
            this.name = name2;
            return this;
        }

        /**
         * With both parts non-empty the signer is a new MsSrvSession with type "MP", e.g. mcmno
         * 123 and prefix 45 give the id CMN-123-45; if either is null or empty,
         * PaymentSchemes.SCHEME_MCM_MP is used instead.
         */
        public Builder setIdentity(String mcmno, String prefix) {
            if (!TextUtils.isEmpty(mcmno) && !TextUtils.isEmpty(prefix)) {
                this.identity = new MsSrvSession("CMN-" + mcmno + "-" + prefix, "MP");
            } else {
                this.identity = PaymentSchemes.SCHEME_MCM_MP;
            }
            return this;
        }

        public Builder setPublicKey(RSAPublicKey publicKey2) {
            this.publicKey = publicKey2;
            return this;
        }

        public SessionCredentials build() {
            return new SessionCredentials(this);
        }
    }
}

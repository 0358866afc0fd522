/*
 * Response holding an integer code and an RSAPublicKey, assembled through a fluent Builder that
 * the constructor reads through static getters.
 */
package com.melrebex.sdk.core.impl;

import com.talrimex.telenormywallet.BaseCode;


import java.security.interfaces.RSAPublicKey;

public class RsaKeyResponseAlt extends BaseCode {

    public final RSAPublicKey publicKey;

    public RsaKeyResponseAlt(Builder builder) {
        super(Builder.getCode(builder));
        // No null check is made on the key, so a Builder without withPublicKey yields a null
        // publicKey; an unset code reaches BaseCode as 0.
        publicKey = Builder.getPublicKey(builder);
    }

    public static class Builder {

        public int code;
        public RSAPublicKey publicKey;

        public Builder withCode(int code) {
            this.code = code;
            return this;
        }
        public Builder withPublicKey(RSAPublicKey publicKey) {
            // Keeps the key object as given; nothing is parsed or validated here.
            this.publicKey = publicKey;
            return this;
        }
        public static RSAPublicKey getPublicKey(Builder builder) {
            return builder.publicKey;
        }
        public static int getCode(Builder builder) {
            return builder.code;
        }


        public RsaKeyResponseAlt build() {
            return new RsaKeyResponseAlt(this);
        }

    }

}

/*
 * Request with an integer code and a byte payload, assembled through a fluent Builder, with the
 * code handed to BaseCode.
 */
package com.melrebex.sdk.core.impl;

import com.talrimex.telenormywallet.BaseCode;

import com.talrimex.telenormywallet.MelrebexUtils;

public class CodePayloadRequest extends BaseCode {

    public final byte[] payload;

    public CodePayloadRequest(Builder builder) {
        super(Builder.getCode(builder));
        // The payload is taken as the Builder holds it, with no null check, so it stays null when
        // withPayload was never called; an unset code is 0.
        payload = Builder.getPayload(builder);
    }

    public static class Builder {

        public int code;
        public byte[] payload;

        public Builder withCode(int code) {
            this.code = code;
            return this;
        }
        public Builder withPayload(byte[] payload) {
            // Stores what MelrebexUtils.copyBytes returns rather than the caller's array
            // reference.
            this.payload = MelrebexUtils.copyBytes(payload);
            return this;
        }
        public static byte[] getPayload(Builder builder) {
            return builder.payload;
        }
        public static int getCode(Builder builder) {
            return builder.code;
        }


        public CodePayloadRequest build() {
            return new CodePayloadRequest(this);
        }

    }

}

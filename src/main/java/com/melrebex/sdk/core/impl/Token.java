/*
 * Value holder for a token's id, expiry date and data string, created through its Builder and read
 * through public final fields.
 */
package com.melrebex.sdk.core.impl;

import com.talrimex.telenormywallet.MelrebexUtils;

import java.util.Date;

public class Token {


    public final String id;
    public final Date validTo;
    public final String data;
    public static class Builder {

        public String id;
        public Date validTo;
        public String data;

        public Builder withId(String id) {
            this.id = id;
            return this;
        }
        public Builder withValidTo(Date validTo) {
            this.validTo = validTo;
            return this;
        }
        public Builder withData(String data) {
            this.data = data;
            return this;
        }
        public static String getId(Builder builder) {
            return builder.id;
        }
        public static Date getValidTo(Builder builder) {
            return builder.validTo;
        }
        public static String getData(Builder builder) {
            return builder.data;
        }
        public Token build() {
            return new Token(this);
        }


    }

    /**
     * Each of the three values passes through checkNotNull. TokenStore.toToken also builds Tokens
     * this way, so rows loaded from the database go through the same checks.
     */
    public Token(Builder builder) {
        id = MelrebexUtils.checkNotNull(Builder.getId(builder));
        validTo = MelrebexUtils.checkNotNull(Builder.getValidTo(builder));
        data = MelrebexUtils.checkNotNull(Builder.getData(builder));
    }

    @Override
    public String toString() {
        // The output includes the full data value as well as the id and expiry.
        return "Token [mId=" + id + ", mValidTo=" + validTo + ", mData=" + data + "]";
    }
}

/*
 * Response pairing an integer code with a Token, built through a fluent Builder.
 */
package com.melrebex.sdk.core.impl;

import com.talrimex.telenormywallet.BaseCode;


public class CodeTokenResponse extends BaseCode {

    public final Token token;

    public CodeTokenResponse(Builder builder) {
        super(Builder.getCode(builder));
        // The token is stored without a null check, so a Builder that never got withToken yields a
        // null token; an unset code arrives as 0.
        token = Builder.getToken(builder);
    }

    public static class Builder {

        public int code;
        public Token token;

        public Builder withCode(int code) {
            this.code = code;
            return this;
        }
        public Builder withToken(Token token) {
            this.token = token;
            return this;
        }
        public static Token getToken(Builder builder) {
            return builder.token;
        }
        public static int getCode(Builder builder) {
            return builder.code;
        }


        public CodeTokenResponse build() {
            return new CodeTokenResponse(this);
        }

    }

}

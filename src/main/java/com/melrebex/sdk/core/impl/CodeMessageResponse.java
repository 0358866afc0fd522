/*
 * Response carrying an integer code and a text message, built with a fluent Builder that the
 * constructor reads through static getters.
 */
package com.melrebex.sdk.core.impl;

import com.talrimex.telenormywallet.BaseCode;


public class CodeMessageResponse extends BaseCode {

    public final String value;

    public CodeMessageResponse(Builder builder) {
        super(Builder.getCode(builder));
        // The message is stored in the field value without a check; a code never set with withCode
        // reaches BaseCode as 0.
        value = Builder.getMessage(builder);
    }

    public static class Builder {

        public int code;
        public String message;

        public Builder withCode(int code) {
            this.code = code;
            return this;
        }
        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }
        public static String getMessage(Builder builder) {
            return builder.message;
        }
        public static int getCode(Builder builder) {
            return builder.code;
        }


        public CodeMessageResponse build() {
            return new CodeMessageResponse(this);
        }

    }

}

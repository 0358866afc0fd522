/*
 * Request carrying an integer code and a text message, assembled through a fluent Builder whose
 * static getters feed the constructor.
 */
package com.melrebex.sdk.core.impl;

import com.talrimex.telenormywallet.BaseCode;


public class CodeMessageRequest extends BaseCode {

    public final String value;

    public CodeMessageRequest(Builder builder) {
        super(Builder.getCode(builder));
        // The Builder's message ends up in value without a null check, and an unset code reaches
        // BaseCode as the int default 0.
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


        public CodeMessageRequest build() {
            return new CodeMessageRequest(this);
        }

    }

}

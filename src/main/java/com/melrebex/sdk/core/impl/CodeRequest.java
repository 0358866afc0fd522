/*
 * Request that carries only an integer code, passed to BaseCode; a Builder with no withCode call
 * gives code 0, the int default.
 */
package com.melrebex.sdk.core.impl;

import com.talrimex.telenormywallet.BaseCode;


public class CodeRequest extends BaseCode {

    public CodeRequest(Builder builder) {
        super(Builder.getCode(builder));
    }

    public static class Builder {

        public int code;

        public Builder withCode(int code) {
            this.code = code;
            return this;
        }
        public static int getCode(Builder builder) {
            return builder.code;
        }


        public CodeRequest build() {
            return new CodeRequest(this);
        }

    }

}

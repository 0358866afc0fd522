/*
 * Request parameters holding one text value, which is filled through a fluent Builder.
 */
package com.talrimex.telenormywallet;

public class CheckMsisdnParams extends RequestParams {

    public final String normalized;

    public CheckMsisdnParams(Builder builder) {
        // The builder's text passes through MelrebexUtils.requireNotEmpty here, so any check on it
        // runs when build() is called.
        this.normalized = MelrebexUtils.requireNotEmpty(builder.text);
    }

    public static class Builder {

        public String text;

        public Builder setText(String text) {
            this.text = text;
            return this;
        }


        public CheckMsisdnParams build() {
            return new CheckMsisdnParams(this);
        }
    }
}

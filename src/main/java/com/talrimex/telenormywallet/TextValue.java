/*
 * Request parameter holding one string, built through the nested Builder, whose constructor passes
 * the value through MelrebexUtils.requireValue before storing it.
 */
package com.talrimex.telenormywallet;

public class TextValue extends RequestParams {
    public final String value;

    public TextValue(Builder builder) {
        value = MelrebexUtils.requireValue(builder.value);
    }

    public static class Builder {
        public String value;

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public TextValue build() {
            return new TextValue(this);
        }
    }
}

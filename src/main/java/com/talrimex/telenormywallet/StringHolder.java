package com.talrimex.telenormywallet;

/**
An immutable request wrapping a string value.
 */
public class StringHolder extends BaseRequest3 {

    public final String value;

    /**
     * The value must pass MelrebexUtils.requireNotEmpty; calling build() without setValue hands it
     * null.
     */
    public StringHolder( Builder builder ) {
        value = MelrebexUtils.requireNotEmpty(Builder.getValue(builder));
    }

    public static final class Builder {

        public static String getValue(Builder builder) {
            return builder.value;
        }

        public String value;

        public Builder setValue(String v) {
            value = v;
            return this;
        }

        /**
         * Each call creates a new holder; the builder can be reused.
         */
        public StringHolder build() {
            return new StringHolder(this);
        }

    }
}

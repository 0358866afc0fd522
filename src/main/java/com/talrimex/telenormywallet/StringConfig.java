/*
 * Request parameter holding one string value, created through ConfigBuilder. The constructor runs
 * the builder's value through MelrebexUtils.requireNonBlank before storing it in the final field.
 */
package com.talrimex.telenormywallet;

public class StringConfig extends RequestParams {
    public final String value;

    public static class ConfigBuilder {
        public String value;


        public StringConfig build() {
            return new StringConfig(this);
        }

        public ConfigBuilder setValue(String value) {
            this.value = value;
            return this;
        }

    }

    public StringConfig(ConfigBuilder builder) {
        this.value = MelrebexUtils.requireNonBlank(builder.value);
    }


}

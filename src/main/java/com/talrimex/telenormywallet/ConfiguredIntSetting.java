/*
 * Wraps a fixed int in an IntSetting, built through a nested builder.
 */
package com.talrimex.telenormywallet;

public class ConfiguredIntSetting extends IntSetting {

    public ConfiguredIntSetting(Builder builder) {
        super(builder.value);
    }


    public static class Builder {
        /**
         * Stays 0 when setValue is never called before build.
         */
        public int value;

        public Builder setValue(int value) {
            this.value = value;
            return this;
        }

        public ConfiguredIntSetting build() {
            return new ConfiguredIntSetting(this);
        }
    }

}

/*
 * Immutable width and height pair created through a chainable builder.
 */
package com.talrimex.telenormywallet;

public final class SizeConfig {

    public static class SizeConfigBuilder {
        public int width;
        public int height;

        public SizeConfigBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public SizeConfigBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public SizeConfig build() {
            return new SizeConfig(this);
        }
    }

    public final int width;
    public final int height;

    /**
     * Copies the builder's values, so later builder changes do not reach the built config; unset
     * dimensions are 0.
     */
    public SizeConfig(SizeConfig.SizeConfigBuilder builder) {
        this.width = builder.width;
        this.height = builder.height;
    }
}

/*
 * Item built from a Builder: the builder's flags go to the BaseCode superclass, and its config,
 * which may be null, is kept on the item. Builder values left unset default to 0 flags and a null
 * config.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ParameterizedItem extends BaseCode {
    @Nullable
    public final ItemConfig config;


    public ParameterizedItem(Builder builder) {
        super(Builder.getFlags(builder));
        this.config = Builder.getConfig(builder);
    }

    public static class Builder{

        public int flags;
        public ItemConfig config;

        public Builder setConfig(@Nullable ItemConfig config) {
            this.config = config;
            return this;
        }

        public ParameterizedItem build(){
            return new ParameterizedItem(this);
        }

        /**
         * Static readers that the item constructor uses to pull builder state.
         */
        public static int getFlags(Builder builder) {
            return builder.flags;
        }

        public static ItemConfig getConfig(Builder builder) {
            return builder.config;
        }

        public Builder setFlags(@NonNull int flags) {
            this.flags = flags;
            return this;
        }
    }
}

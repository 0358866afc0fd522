/*
 * AutoValue record of three optional strings: label, detail and url. Every property is nullable,
 * so the generated builder's build succeeds even when no setter was called.
 */
package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import androidx.annotation.Nullable;

@AutoValue
public abstract class ProductInfo {

    @Nullable
    public abstract String getLabel();
    @Nullable
    public abstract String getDetail();
    @Nullable
    public abstract String getUrl();

    public static Builder builder() {
        return new AutoValue_ProductInfo.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setLabel(@Nullable String label);
        public abstract Builder setDetail(@Nullable String detail);
        public abstract Builder setUrl(@Nullable String url);
        public abstract ProductInfo build();
    }
}

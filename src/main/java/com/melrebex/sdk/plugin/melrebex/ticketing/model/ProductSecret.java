/*
 * Immutable value type with a validity window, an image string and an optional animation type.
 * Unlike the other models here, ValidFrom, ValidTo and Image are @NonNull. Under AutoValue, build
 * throws IllegalStateException if any of the three was never set, while AnimationType may stay
 * null.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Date;

@AutoValue
public abstract class ProductSecret implements Serializable {

    @NonNull
    public abstract Date ValidFrom();

    @NonNull
    public abstract Date ValidTo();

    @NonNull
    public abstract String Image();

    /**
     * AnimationType is the only optional property; build succeeds without it.
     */
    @Nullable
    public abstract String AnimationType();

    public static ProductSecretBuilder builder() {
        return new $AutoValue_ProductSecret.ProductSecretBuilder();
    }

    public static TypeAdapter<ProductSecret> typeAdapter(Gson gson) {
        return new AutoValue_ProductSecret.ProductSecretAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class ProductSecretBuilder {
        /**
         * Under AutoValue, passing null to any of these three setters throws NullPointerException
         * immediately instead of storing the null.
         */
        public abstract ProductSecretBuilder setValidFrom(@NonNull Date ValidFrom);

        public abstract ProductSecretBuilder setValidTo(@NonNull Date ValidTo);

        public abstract ProductSecretBuilder setImage(@NonNull String Image);

        public abstract ProductSecretBuilder setAnimationType(@Nullable String AnimationType);

        public abstract ProductSecret build();
    }
}

/*
 * Immutable identifier entry required by a BaseProduct, made of an id, a name and a value, each
 * nullable. The generated Gson adapter leaves absent JSON fields null.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.Nullable;

import java.io.Serializable;

@AutoValue
public abstract class RequiredIdentifier implements Serializable {
    @Nullable
    public abstract String identifierId();

    @Nullable
    public abstract String identifierName();

    /**
     * The value can be set through the builder while id and name stay unset; nothing links the
     * three.
     */
    @Nullable
    public abstract String identifierValue();

    /**
     * No property is required, so build() never fails for missing fields, and equality compares
     * all three.
     */
    public static RequiredIdentifierBuilder builder() {
        return new $AutoValue_RequiredIdentifier.RequiredIdentifierBuilder();
    }

    public static TypeAdapter<RequiredIdentifier> typeAdapter(Gson gson) {
        return new AutoValue_RequiredIdentifier.RequiredIdentifierTypeAdapter(gson);
    }

    @AutoValue.Builder
    abstract public static class RequiredIdentifierBuilder {
        public abstract RequiredIdentifierBuilder setIdentifierId(@Nullable String identifierId);

        public abstract RequiredIdentifierBuilder setIdentifierName(@Nullable String identifierName);

        public abstract RequiredIdentifierBuilder setIdentifierValue(@Nullable String identifierValue);

        public abstract RequiredIdentifier build();
    }
}

/*
 * Immutable, serializable value holding an identifier's id, name and value, each of which may be
 * null. Instances come from builder(), from toBuilder() on an existing instance, or from JSON
 * through the Gson adapter that typeAdapter(gson) returns.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.Nullable;

import java.io.Serializable;

@AutoValue
public abstract class RequiredIdentifier implements Serializable {

    @Nullable
    public abstract String IdentifierId();

    @Nullable
    public abstract String IdentifierName();

    @Nullable
    public abstract String IdentifierValue();

    public static RequiredIdentifier.Builder builder() {
        return new $AutoValue_RequiredIdentifier.RequiredIdentifierBuilder();
    }

    public static TypeAdapter<RequiredIdentifier> typeAdapter(Gson gson) {
        return new AutoValue_RequiredIdentifier.RequiredIdentifierTypeAdapter(gson);
    }

    /**
     * Returns a builder already holding this instance's three values, so one field can be changed
     * by calling its setter and then build() to get a new instance while the original stays
     * unchanged.
     */
    public abstract Builder toBuilder();

    // =========================================================================
    // Builder
    // =========================================================================

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setIdentifierId(@Nullable String identifierId);

        public abstract Builder setIdentifierName(@Nullable String identifierName);

        public abstract Builder setIdentifierValue(@Nullable String identifierValue);

        public abstract RequiredIdentifier build();
    }
}

package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * Immutable tag holding only a nullable name, parsed from JSON through the adapter below.
 */
@AutoValue
public abstract class RelatedTag implements Serializable {

    @Nullable
    public abstract String Name();

    public static Builder builder() {
        // This is how AutoValue works. It creates implementation class with it's own builder implementation
        return new $AutoValue_RelatedTag.RelatedTagBuilder();
    }

    // Json auto parsing by gson
    public static TypeAdapter<RelatedTag> typeAdapter(Gson gson) {
        // The adapter class is generated, so renaming Name changes the expected JSON key.
        return new AutoValue_RelatedTag.RelatedTagTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setName(@Nullable String name);

        public abstract RelatedTag build();
    }
}

/*
 * Immutable tag with a single nullable name, listed by AvailableProduct.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.Nullable;

import java.io.Serializable;

@AutoValue
public abstract class RelatedTag implements Serializable {
    @Nullable
    public abstract String name();

    /**
     * Since name is nullable, build() succeeds on an empty builder and yields a tag whose name()
     * is null; two such tags are equal.
     */
    public static RelatedTagBuilder builder() {
        return new $AutoValue_RelatedTag.RelatedTagBuilder();
    }

    public static TypeAdapter<RelatedTag> typeAdapter(Gson gson) {
        return new AutoValue_RelatedTag.RelatedTagAdapter(gson);
    }

    @AutoValue.Builder
    abstract public static class RelatedTagBuilder {
        public abstract RelatedTagBuilder setName(@Nullable String name);

        public abstract RelatedTag build();
    }
}

/*
 * Immutable, serializable record of up to three ProductSecret values held as previous, current and
 * next, plus a timestamp and an entry point name and type. Objects are made through builder() and
 * its setters, or read and written as JSON by the Gson adapter from typeAdapter(gson). Every
 * property is nullable, so build() returns an object even when some setters were never called, and
 * those properties are then null.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Date;

@AutoValue
public abstract class Secrets implements Serializable {

    @Nullable
    public abstract ProductSecret Previous();

    @Nullable
    public abstract ProductSecret Current();

    @Nullable
    public abstract ProductSecret Next();

    @Nullable
    public abstract Date Timestamp();

    @Nullable
    public abstract String EntryPointName();

    @Nullable
    public abstract String EntryPointType();

    public static Builder builder() {
        // This is how AutoValue works. It creates implementation class with it's own builder implementation
        return new $AutoValue_Secrets.SecretsBuilder();
    }

    // Json auto parsing by gson
    public static TypeAdapter<Secrets> typeAdapter(Gson gson) {
        return new AutoValue_Secrets.SecretsTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setPrevious(@Nullable ProductSecret previous);

        public abstract Builder setCurrent(@Nullable ProductSecret current);

        public abstract Builder setNext(@Nullable ProductSecret next);

        public abstract Builder setTimestamp(@Nullable Date timestamp);

        public abstract Builder setEntryPointName(@Nullable String entryPointName);

        public abstract Builder setEntryPointType(@Nullable String entryPointType);

        public abstract Secrets build();
    }

}

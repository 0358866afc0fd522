package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The "Context" of every melrebex ticketing gateway response: the result code (0 = success) and
 * whether the requested count was reached. CountResult is its $AutoValue class, CountResultValue
 * its generated value class with the Gson adapter.
 */
@AutoValue
public abstract class FacadeAdapters {
    /**
     * The result code; 0 means success. It is non-null, so a built value always carries one.
     */
    @NonNull
    public abstract Integer getResult();

    /**
     * Null when the response doesn't carry it.
     */
    @Nullable
    public abstract Boolean getCountReached();

    public static Builder builder() {
        return new CountResult.Builder();
    }

    /**
     * Register this with Gson so that responses deserialize into the generated value class.
     */
    public static TypeAdapter<FacadeAdapters> typeAdapter(Gson gson) {
        return new CountResultValue.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setResult(Integer result);

        public abstract Builder setCountReached(@Nullable Boolean countReached);

        public abstract FacadeAdapters build();
    }
}

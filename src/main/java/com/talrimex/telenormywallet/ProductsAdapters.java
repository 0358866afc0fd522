package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.NonNull;

/**
 * The JSON envelope {"CallFromMobileRequest": ...} of a user-info call (the request side of
 * MobileResponse). BaseRequest4 is its $AutoValue class, CallFromMobileRequestAdapterHolder the
 * value class with the Gson adapter.
 */
@AutoValue
public abstract class ProductsAdapters {
    @NonNull
    public abstract CityAdapters getCallFromMobileRequest();

    public static Builder builder() {
        return new BaseRequest4.Builder();
    }

    public static TypeAdapter<ProductsAdapters> typeAdapter(Gson gson) {
        return new CallFromMobileRequestAdapterHolder.MobileRequestTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setCallFromMobileRequest(CityAdapters request);

        public abstract ProductsAdapters build();
    }
}

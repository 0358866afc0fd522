/*
 * AutoValue value type holding one ServiceItem, which is itself an AutoValue type with a name, a
 * description and a count. Instances come from the generated builders, and Gson reads and writes
 * both types through the generated TypeAdapter classes that the typeAdapter factories return.
 */
package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ModelAdapters extends ServiceBase {

    @NonNullMarker
    public abstract ServiceItem getItem();

    public static ResponseBuilder builder() {
        // Properties without a Nullable annotation are required by AutoValue, so build throws if
        // setItem was never called.
        return new AutoValueModelAdapters.Builder();
    }

    public static TypeAdapter<ModelAdapters> typeAdapter(Gson gson) {
        return new GsonModelAdapters.TypeAdapterImpl(gson);
    }

    @AutoValue.Builder
    public abstract static class ResponseBuilder {
        public abstract ResponseBuilder setItem(@NonNullMarker ServiceItem item);

        public abstract ModelAdapters build();
    }
    
    @AutoValue
    public abstract static class ServiceItem {
        @NonNullMarker
        public abstract String getName();

        @NonNullMarker
        public abstract String getDescription();

        /**
         * A null passed to setCount is rejected by the generated setter, as it is for the other
         * properties that lack a Nullable annotation.
         */
        @NonNullMarker
        public abstract Integer getCount();

        public static ItemBuilder builder() {
            return new AutoValueServiceItem.Builder();
        }

        public static TypeAdapter<ServiceItem> typeAdapter(Gson gson) {
            return new GsonServiceItem.TypeAdapterImpl(gson);
        }

        @AutoValue.Builder
        public abstract static class ItemBuilder {
            public abstract ItemBuilder setName(@NonNullMarker String name);

            public abstract ItemBuilder setDescription(@NonNullMarker String description);

            public abstract ItemBuilder setCount(@NonNullMarker Integer count);

            public abstract ServiceItem build();
        }
    }
}

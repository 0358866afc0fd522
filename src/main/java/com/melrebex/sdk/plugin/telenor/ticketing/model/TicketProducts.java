/*
 * Immutable top-level snapshot of tickets: the products on offer, those already bought, an update
 * timestamp and a version string. Every property is nullable. The generated Gson adapter reads
 * both lists through the AvailableProduct and PurchasedProduct adapters of the same Gson.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@AutoValue
public abstract class TicketProducts implements Serializable {

    /**
     * Null when the field is absent and empty when the JSON array is empty; callers must handle
     * both.
     */
    @Nullable
    public abstract List<AvailableProduct> availableTickets();

    @Nullable
    public abstract List<PurchasedProduct> purchasedTickets();

    @Nullable
    public abstract Date updateTimestamp();

    /**
     * Kept as a plain String; no format is parsed or compared here.
     */
    @Nullable
    public abstract String version();

    public static TicketProductsBuilder builder() {
        return new $AutoValue_TicketProducts.TicketProductsBuilder();
    }

    public static TypeAdapter<TicketProducts> typeAdapter(Gson gson) {
        return new AutoValue_TicketProducts.TicketProductsTypeAdapter(gson);
    }

    @AutoValue.Builder
    abstract public static class TicketProductsBuilder {
        public abstract TicketProductsBuilder setAvailableTickets(@Nullable List<AvailableProduct> availableTickets);

        public abstract TicketProductsBuilder setPurchasedTickets(@Nullable List<PurchasedProduct> purchasedTickets);

        public abstract TicketProductsBuilder setUpdateTimestamp(@Nullable Date updateTimestamp);

        public abstract TicketProductsBuilder setVersion(@Nullable String version);

        public abstract TicketProducts build();
    }
}

/*
 * Gson model of a facade elements reply with two required parts: a summary read as FacadeAdapters
 * and a Body that holds the list of FacadeElement items. Both classes are built through their
 * builders. Their typeAdapter methods return the GsonTypeAdapter of the matching AutoValue_ class,
 * created with the given Gson.
 */
package com.talrimex.telenormywallet;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.FacadeElement;

import java.util.ArrayList;
import androidx.annotation.NonNull;

/**
 * The melrebex ticketing gateway's GetFacadeElements response: "Context" (result) and "Body" (the
 * facade elements: logos, pictograms, UI view data).
 */
@AutoValue
public abstract class PurchasedProductAdapters {
    @NonNull
    public abstract FacadeAdapters getSummary();

    /**
     * The Body must be present, even when it carries no items.
     */
    @NonNull
    public abstract Body getFacadeElements();

    public static Builder builder() {
        return new AutoValue_PurchasedProductAdapters.Builder();
    }

    public static TypeAdapter<PurchasedProductAdapters> typeAdapter(Gson gson) {
        return new AutoValue_PurchasedProductAdapters.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setSummary(FacadeAdapters summary);

        public abstract Builder setFacadeElements(Body facadeElements);

        public abstract PurchasedProductAdapters build();
    }

    @AutoValue
    public abstract static class Body {
        @NonNull
        public abstract ArrayList<FacadeElement> getItems();

        public static Builder builder() {
            return new AutoValue_PurchasedProductAdapters_Body.Builder();
        }

        public static TypeAdapter<Body> typeAdapter(Gson gson) {
            return new AutoValue_PurchasedProductAdapters_Body.GsonTypeAdapter(gson);
        }

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setItems(ArrayList<FacadeElement> items);

            public abstract Body build();
        }
    }
}

/*
 * Holds one required TripLeg as a ProductSecretAdapters value, and bases equality, hashing and
 * text on that leg. The nested builder collects the leg, rejects null when it is set and an unset
 * leg when it builds, and returns a GetFacadeElementsImpl.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.NonNull;

public abstract class GetFacadeElements
        extends ProductSecretAdapters {

    public final ProductSecretAdapters.TripLeg context;

    public GetFacadeElements(
            ProductSecretAdapters.TripLeg context) {
        // The constructor fails at once on null, because equals and hashCode dereference this
        // field.
        if (context == null) {
            throw new NullPointerException("Null Context");
        }
        this.context = context;
    }

    @Override
    @NonNull
    public ProductSecretAdapters.TripLeg getLeg()
    {
        return context;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        // Any ProductSecretAdapters subtype is equal to this one when its getLeg() equals this
        // leg.
        if (o instanceof ProductSecretAdapters)
        {
            ProductSecretAdapters parcelable = (ProductSecretAdapters) o;
            return context.equals(
                    parcelable.getLeg());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For a leg whose hash is 5, the result is 1000003 ^ 5 = 1000006.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= context.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "GetFacadeElements{"
                + "Context=" + context
                + "}";
    }

    public static class GetFacadeElementsBuilder
            extends ProductSecretAdapters.TripInfoBuilder {
        public ProductSecretAdapters.TripLeg context;

        @Override
        public ProductSecretAdapters.TripInfoBuilder setContext(
                ProductSecretAdapters.TripLeg context) {
            if (context == null) {
                throw new NullPointerException("Null Context");
            }
            this.context = context;
            return this;
        }

        @Override
        public ProductSecretAdapters build() {
            // The names of unset properties collect here so that one exception lists them all,
            // though only Context is checked.
            String missing = "";
            if (context == null) {
                missing += " Context";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new GetFacadeElementsImpl(
                    context);
        }
    }
}

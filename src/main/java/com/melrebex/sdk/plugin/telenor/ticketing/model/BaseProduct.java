/*
 * Immutable product core shared by offered and purchased products: owner, identity and cost, plus
 * nested period, identifier, transport and validity details. Every property is nullable, so
 * build() succeeds even with nothing set, and the generated Gson adapter leaves absent JSON fields
 * null. Nested values are read by their own adapters through the same Gson.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@AutoValue
public abstract class BaseProduct implements Serializable {
    @Nullable
    public abstract String businessType();

    /**
     * BigDecimal keeps the cost as an exact decimal. Compare amounts with compareTo, because
     * equals also compares scale: 1.0 and 1.00 differ, and so do two BaseProduct values that hold
     * them.
     */
    @Nullable
    public abstract BigDecimal costInfo();

    /**
     * Null means absent and is distinct from zero.
     */
    @Nullable
    public abstract Integer delayDuration();

    @Nullable
    public abstract String ownerId();

    @Nullable
    public abstract String ownerName();

    @Nullable
    public abstract String productId();

    @Nullable
    public abstract String productName();

    @Nullable
    public abstract ProductPeriods productPeriods();

    /**
     * List order is kept as read from JSON; a null list and an empty list are different values for
     * equals.
     */
    @Nullable
    public abstract List<RequiredIdentifier> requiredIdentifiers();

    @Nullable
    public abstract Boolean stateAid();

    @Nullable
    public abstract TransportDistanceDetails transportDistanceDetails();

    @Nullable
    public abstract ValidityInfo validityInfo();

    /**
     * Builder with all properties unset; since none is required, build() may be called at once.
     */
    public static BaseProductBuilder builder() {
        return new $AutoValue_BaseProduct.BaseProductBuilder();
    }

    public static TypeAdapter<BaseProduct> typeAdapter(Gson gson) {
        return new AutoValue_BaseProduct.BaseProductTypeAdapter(gson);
    }

    @AutoValue.Builder
    abstract public static class BaseProductBuilder {
        public abstract BaseProductBuilder setBusinessType(@Nullable String businessType);

        public abstract BaseProductBuilder setCostInfo(@Nullable BigDecimal costInfo);

        public abstract BaseProductBuilder setDelayDuration(@Nullable Integer delayDuration);

        public abstract BaseProductBuilder setOwnerId(@Nullable String ownerId);

        public abstract BaseProductBuilder setOwnerName(@Nullable String ownerName);

        public abstract BaseProductBuilder setProductId(@Nullable String productId);

        public abstract BaseProductBuilder setProductName(@Nullable String productName);

        public abstract BaseProductBuilder setProductPeriods(@Nullable ProductPeriods productPeriods);

        public abstract BaseProductBuilder setRequiredIdentifiers(@Nullable List<RequiredIdentifier> requiredIdentifiers);

        public abstract BaseProductBuilder setStateAid(@Nullable Boolean stateAid);

        public abstract BaseProductBuilder setTransportDistanceDetails(@Nullable TransportDistanceDetails transportDistanceDetails);

        public abstract BaseProductBuilder setValidityInfo(@Nullable ValidityInfo validityInfo);

        public abstract BaseProduct build();
    }
}

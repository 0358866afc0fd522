/*
 * Immutable record of a bought ticket: payment and cart identifiers, costs, device and usage data,
 * storno state, validity dates, and the BaseProduct it was bought from. Only baseProduct is
 * required, so build() fails without it and its setter rejects null; every other property may be
 * null when absent from JSON. The generated Gson adapter reads nested BaseProduct values and the
 * TicketValidity enum through the Gson passed in. Equality covers every property, so two purchases
 * differ if any date, cost or flag differs.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@AutoValue
public abstract class PurchasedProduct implements Serializable {
    @Nullable
    public abstract String cartId();

    @Nullable
    public abstract String clientId();

    /**
     * Costs are exact BigDecimal values. equals also compares scale, so 2.5 and 2.50 make two
     * purchases unequal, while compareTo treats them as the same amount.
     */
    @Nullable
    public abstract BigDecimal comfortCost();

    @Nullable
    public abstract BigDecimal correctedCost();

    @Nullable
    public abstract String deviceName();

    @Nullable
    public abstract String lastEntryPointName();

    @Nullable
    public abstract String paymentId();

    @Nullable
    public abstract String plateNumber();

    @Nullable
    public abstract Date purchaseDate();

    @Nullable
    public abstract String purchaseId();

    @Nullable
    public abstract String purchaseTokenId();

    /**
     * Boxed Integer: null means the count was absent, which differs from zero remaining.
     */
    @Nullable
    public abstract Integer remainingDeviceChange();

    @Nullable
    public abstract String reseller();

    /**
     * storno and stornoAvailable are separate flags, both nullable; neither constrains the other
     * in this class.
     */
    @Nullable
    public abstract Boolean storno();

    @Nullable
    public abstract Boolean stornoAvailable();

    @Nullable
    public abstract Date stornoDate();

    /**
     * Null if absent; no range is checked.
     */
    @Nullable
    public abstract Integer ticketUsageIndex();

    /**
     * TicketValidity.getValue can turn a raw name into this value, returning null for unknown
     * names.
     */
    @Nullable
    public abstract TicketValidity ticketValidity();

    @Nullable
    public abstract Date usabilityEnd();

    @Nullable
    public abstract Boolean usedToday();

    @Nullable
    public abstract Date validityEnd();

    /**
     * validityStart, validityEnd and usabilityEnd are independent; no order between them is
     * checked at build time.
     */
    @Nullable
    public abstract Date validityStart();

    @NonNull
    public abstract BaseProduct baseProduct();

    /**
     * Builder with every property unset; setBaseProduct must be called before build().
     */
    public static PurchasedProductBuilder builder() {
        return new $AutoValue_PurchasedProduct.Builder();
    }

    public static TypeAdapter<PurchasedProduct> typeAdapter(Gson gson) {
        return new AutoValue_PurchasedProduct.PurchasedProductAdapter(gson);
    }

    @AutoValue.Builder
    abstract public static class PurchasedProductBuilder {
        public abstract PurchasedProductBuilder setCartId(@Nullable String cartId);

        public abstract PurchasedProductBuilder setClientId(@Nullable String clientId);

        public abstract PurchasedProductBuilder setComfortCost(@Nullable BigDecimal comfortCost);

        public abstract PurchasedProductBuilder setCorrectedCost(@Nullable BigDecimal correctedCost);

        public abstract PurchasedProductBuilder setDeviceName(@Nullable String deviceName);

        public abstract PurchasedProductBuilder setLastEntryPointName(@Nullable String lastEntryPointName);

        public abstract PurchasedProductBuilder setPaymentId(@Nullable String paymentId);

        public abstract PurchasedProductBuilder setPlateNumber(@Nullable String plateNumber);

        public abstract PurchasedProductBuilder setPurchaseDate(@Nullable Date purchaseDate);

        public abstract PurchasedProductBuilder setPurchaseId(@Nullable String purchaseId);

        public abstract PurchasedProductBuilder setPurchaseTokenId(@Nullable String purchaseTokenId);

        public abstract PurchasedProductBuilder setRemainingDeviceChange(@Nullable Integer remainingDeviceChange);

        public abstract PurchasedProductBuilder setReseller(@Nullable String reseller);

        public abstract PurchasedProductBuilder setStorno(@Nullable Boolean storno);

        public abstract PurchasedProductBuilder setStornoAvailable(@Nullable Boolean stornoAvailable);

        public abstract PurchasedProductBuilder setStornoDate(@Nullable Date stornoDate);

        public abstract PurchasedProductBuilder setTicketUsageIndex(@Nullable Integer ticketUsageIndex);

        public abstract PurchasedProductBuilder setTicketValidity(@Nullable TicketValidity ticketValidity);

        public abstract PurchasedProductBuilder setUsabilityEnd(@Nullable Date usabilityEnd);

        public abstract PurchasedProductBuilder setUsedToday(@Nullable Boolean usedToday);

        public abstract PurchasedProductBuilder setValidityEnd(@Nullable Date validityEnd);

        public abstract PurchasedProductBuilder setValidityStart(@Nullable Date validityStart);

        public abstract PurchasedProductBuilder setBaseProduct(@NonNull BaseProduct baseProduct);

        public abstract PurchasedProduct build();
    }
}

/*
 * Immutable value type for a product record. It combines identifying and descriptive strings,
 * owner contact fields, Boolean flags and numeric settings with nested models:
 * TransportDistanceDetails, ValidityInfo, ProductPeriods, and lists of RelatedTag,
 * RequiredIdentifier, City and FacadeElement. Every property is @Nullable, so a product can be
 * built or parsed with any subset present. ProductBuilder creates instances, and typeAdapter
 * returns the Gson adapter for the whole record.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@AutoValue
public abstract class Product implements Serializable {

    @Nullable
    public abstract String ProductId();

    @Nullable
    public abstract String ProductInternalId();

    @Nullable
    public abstract String BusinessType();

    @Nullable
    public abstract String ProductUniquePrefix();

    @Nullable
    public abstract String ProductName();

    @Nullable
    public abstract String ProductDescription();

    @Nullable
    public abstract String ProductShortDescription();

    @Nullable
    public abstract String OwnerName();

    @Nullable
    public abstract String OwnerId();

    @Nullable
    public abstract String OwnerPhone();

    @Nullable
    public abstract String OwnerAddress();

    /**
     * The flags are boxed. null means the flag was not supplied and is distinct from false; using
     * one directly in an if statement throws NullPointerException when it is null.
     */
    @Nullable
    public abstract Boolean AvailableForCorporation();

    @Nullable
    public abstract Boolean Marketable();

    @Nullable
    public abstract Boolean GreenWltProduct();

    @Nullable
    public abstract Boolean StornoAvailable();

    @Nullable
    public abstract Boolean StateAid();

    /**
     * Boxed Integer: null means no value. Unboxing it to int without a check throws
     * NullPointerException.
     */
    @Nullable
    public abstract Integer DelayDuration();

    @Nullable
    public abstract TransportDistanceDetails TransportDistanceDetails();

    /**
     * BigDecimal keeps the exact decimal amount with no binary floating-point rounding.
     * BigDecimal.equals also compares scale, so 2.0 and 2.00 are not equal under equals; use
     * compareTo, which returns 0 for that pair.
     */
    @Nullable
    public abstract BigDecimal CostInfo();

    /**
     * The nested ValidityInfo has the fourteen-key JSON shape that ValidityInfoTypeAdapter reads
     * and writes.
     */
    @Nullable
    public abstract ValidityInfo ValidityInfo();

    @Nullable
    public abstract ProductPeriods ProductPeriods();

    @Nullable
    public abstract Integer TokenMaxDeviceChange();

    /**
     * Each list is held as passed to the builder. null means absent, which is not the same as an
     * empty list, so check for null before iterating.
     */
    @Nullable
    public abstract List<RelatedTag> RelatedTags();

    @Nullable
    public abstract List<RequiredIdentifier> RequiredIdentifiers();

    @Nullable
    public abstract List<City> Cities();

    @Nullable
    public abstract List<FacadeElement> FacadeElements();

    @Nullable
    public abstract Boolean NeedVehicleDetails();

    /**
     * Each call returns a new builder. Any property never set is null in the built Product.
     */
    public static ProductBuilder builder() {
        return new $AutoValue_Product.ProductBuilder();
    }

    public static TypeAdapter<Product> typeAdapter(Gson gson) {
        return new AutoValue_Product.ProductTypeAdapter(gson);
    }

    /**
     * Each setter is named set plus its accessor's name, which is how AutoValue pairs a setter
     * with its property. Renaming only one side of a pair breaks that pairing.
     */
    @AutoValue.Builder
    public abstract static class ProductBuilder {

        public abstract ProductBuilder setProductId(@Nullable String ProductId);

        public abstract ProductBuilder setProductInternalId(@Nullable String ProductInternalId);

        public abstract ProductBuilder setBusinessType(@Nullable String BusinessType);

        public abstract ProductBuilder setProductUniquePrefix(@Nullable String ProductUniquePrefix);

        public abstract ProductBuilder setProductName(@Nullable String ProductName);

        public abstract ProductBuilder setProductDescription(@Nullable String ProductDescription);

        public abstract ProductBuilder setProductShortDescription(@Nullable String ProductShortDescription);

        public abstract ProductBuilder setOwnerName(@Nullable String OwnerName);

        public abstract ProductBuilder setOwnerId(@Nullable String OwnerId);

        public abstract ProductBuilder setOwnerPhone(@Nullable String OwnerPhone);

        public abstract ProductBuilder setOwnerAddress(@Nullable String OwnerAddress);

        public abstract ProductBuilder setAvailableForCorporation(@Nullable Boolean AvailableForCorporation);

        public abstract ProductBuilder setMarketable(@Nullable Boolean Marketable);

        public abstract ProductBuilder setGreenWltProduct(@Nullable Boolean GreenWltProduct);

        public abstract ProductBuilder setStornoAvailable(@Nullable Boolean StornoAvailable);

        public abstract ProductBuilder setStateAid(@Nullable Boolean StateAid);

        public abstract ProductBuilder setDelayDuration(@Nullable Integer DelayDuration);

        public abstract ProductBuilder setTransportDistanceDetails(@Nullable TransportDistanceDetails TransportDistanceDetails);

        public abstract ProductBuilder setCostInfo(@Nullable BigDecimal CostInfo);

        public abstract ProductBuilder setValidityInfo(@Nullable ValidityInfo ValidityInfo);

        public abstract ProductBuilder setProductPeriods(@Nullable ProductPeriods ProductPeriods);

        public abstract ProductBuilder setTokenMaxDeviceChange(@Nullable Integer TokenMaxDeviceChange);

        public abstract ProductBuilder setRelatedTags(@Nullable List<RelatedTag> RelatedTags);

        public abstract ProductBuilder setRequiredIdentifiers(@Nullable List<RequiredIdentifier> RequiredIdentifiers);

        public abstract ProductBuilder setCities(@Nullable List<City> Cities);

        public abstract ProductBuilder setFacadeElements(@Nullable List<FacadeElement> FacadeElements);

        public abstract ProductBuilder setNeedVehicleDetails(@Nullable Boolean NeedVehicleDetails);

        public abstract Product build();
    }
}

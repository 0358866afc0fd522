/*
 * Holds a city record made of an id, a name and a list of ProductOwner values, in final nullable
 * fields. equals, hashCode and toString all work over these three fields in the same order.
 * CityBuilder collects the values through chained setters, and build() passes them to the
 * AutoValue_City constructor.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import androidx.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_City extends City {

    private final String cityId;
    private final String cityName;
    private final List<ProductOwner> productOwners;

    /**
     * Stores each argument as given, null included. The productOwners list is kept by reference,
     * so later changes to it alter this city's equality and hash.
     */
    public $AutoValue_City(
            @Nullable String cityId,
            @Nullable String cityName,
            @Nullable List<ProductOwner> productOwners) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.productOwners = productOwners;
    }

    @Nullable
    @Override
    public String cityId() {
       return this.cityId;
    }

    @Nullable
    @Override
    public String cityName() {
       return this.cityName;
    }

    @Nullable
    @Override
    public List<ProductOwner> productOwners() {
       return this.productOwners;
    }

    @Override
    public String toString() {
        return "City{"
              + "cityId=" + this.cityId
              + ", cityName=" + this.cityName
              + ", productOwners=" + this.productOwners
           + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
          return true;
       }

        if (o instanceof City) {
          City that = (City) o;
            
          // List.equals matches two cities only when their owners are equal element by element and
          // in the same order. A null list matches only a null list.
          return (this.cityId == null ? that.cityId() == null : this.cityId.equals(that.cityId()))
              && (this.cityName == null ? that.cityName() == null : this.cityName.equals(that.cityName()))
              && (this.productOwners == null ? that.productOwners() == null : this.productOwners.equals(that.productOwners()));
          }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies the running value by 1000003 and XORs in each field's hash in field order,
        // using 0 for null. Overflow wraps.
        int h = 1;
        h *= 1000003;
        h ^= (cityId == null) ? 0 : this.cityId.hashCode();
        h *= 1000003;
        h ^= (cityName == null) ? 0 : this.cityName.hashCode();
        h *= 1000003;
        h ^= (productOwners == null) ? 0 : this.productOwners.hashCode();
        return h;
    }

    /**
     * The setters accept null and return the builder for chaining. build() uses whatever is set at
     * that moment, so any field left unset is null in the resulting city.
     */
    public static class CityBuilder extends City.CityBuilder {
        public String cityId;
        public String cityName;
        public List<ProductOwner> productOwners;
        @Override
        public City.CityBuilder setCityId(@Nullable String cityId) {
            this.cityId = cityId;
            return this;
        }
        @Override
        public City.CityBuilder setCityName(@Nullable String cityName) {
            this.cityName = cityName;
            return this;
        }
        @Override
        public City.CityBuilder setProductOwners(@Nullable List<ProductOwner> productOwners) {
            this.productOwners = productOwners;
            return this;
        }
        @Override
        public City build() {
            return new AutoValue_City(
                this.cityId,
                this.cityName,
                this.productOwners);
          }
    }

}

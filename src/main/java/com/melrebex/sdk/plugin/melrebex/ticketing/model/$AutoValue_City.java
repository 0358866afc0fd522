/*
 * Immutable value holder for a city's id, name and product owners, each of which may be null, with
 * equality, hashing and printing all based on those three fields. The nested builder collects the
 * fields through chained setters, and build() hands them to the concrete AutoValue_City
 * constructor.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import androidx.annotation.Nullable;

import java.util.List;

 /**
  * equals accepts any City and compares through its accessors, treating two nulls as equal;
  * hashCode starts at 1 and, for each field in order, multiplies by 1000003 then XORs in the
  * field's hash, with null counting as 0, so equal values hash alike. The product owner list is
  * stored as the reference passed in, so later changes to that list show through. Builder fields
  * start null, so any field left unset is null in the built value.
  */
 abstract class $AutoValue_City extends City { private final String CityId; private final String CityName; private final List<ProductOwner> ProductOwners; public $AutoValue_City( @Nullable String CityId, @Nullable String CityName, @Nullable List<ProductOwner> ProductOwners) { this.CityId = CityId; this.CityName = CityName; this.ProductOwners = ProductOwners; } @Nullable @Override public String CityId() { return CityId; } @Nullable @Override public String CityName() { return CityName; } @Nullable @Override public List<ProductOwner> ProductOwners() { return ProductOwners; } @Override public boolean equals(Object o) { if (o == this) { return true; } if (o instanceof City) { City that = (City) o; return (this.CityId == null ? that.CityId() == null : this.CityId.equals(that.CityId())) && (this.CityName == null ? that.CityName() == null : this.CityName.equals(that.CityName())) && (this.ProductOwners == null ? that.ProductOwners() == null : this.ProductOwners.equals(that.ProductOwners())); } return false; } @Override public int hashCode() { int h = 1; h *= 1000003; h ^= (CityId == null) ? 0 : this.CityId.hashCode(); h *= 1000003; h ^= (CityName == null) ? 0 : this.CityName.hashCode(); h *= 1000003; h ^= (ProductOwners == null) ? 0 : this.ProductOwners.hashCode(); return h; } @Override public String toString() { return "City{" + "CityId=" + CityId + ", " + "CityName=" + CityName + ", " + "ProductOwners=" + ProductOwners + "}"; } public static class CityBuilder extends City.CityBuilder { public String CityId; public String CityName; public List<ProductOwner> ProductOwners; @Override public City.CityBuilder setCityId(@Nullable String CityId) { this.CityId = CityId; return this; } @Override public City.CityBuilder setCityName(@Nullable String CityName) { this.CityName = CityName; return this; } @Override public City.CityBuilder setProductOwners(@Nullable List<ProductOwner> ProductOwners) { this.ProductOwners = ProductOwners; return this; } @Override public City build() { return new AutoValue_City( this.CityId, this.CityName, this.ProductOwners); } } }

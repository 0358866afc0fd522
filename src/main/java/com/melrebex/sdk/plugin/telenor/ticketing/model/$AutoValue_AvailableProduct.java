/*
 * Implements AvailableProduct as a value type over thirteen final fields, of which only
 * baseProduct must be non-null. The nested Builder stores the values given to the
 * AvailableProductBuilder setters, and its build() passes them, in the constructor's parameter
 * order, to AutoValue_AvailableProduct. The constructor and accessors only store and return those
 * values. equals, hashCode and toString read every field and treat null as a value of its own.
 * Lists are held as given, so the cities and relatedTags lists returned by the accessors are the
 * same objects the builder received.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import com.talrimex.telenormywallet.MayBeNull;
import com.talrimex.telenormywallet.NeverNull;

import java.util.List;

/**
 * Abstract and package-private; the concrete type that build() creates is
 * AutoValue_AvailableProduct.
 */
abstract class $AutoValue_AvailableProduct extends AvailableProduct {

  /**
   * The one required property: the constructor and setBaseProduct both reject null, so equals and
   * hashCode call its methods without a null check.
   */
  private final BaseProduct baseProduct;

  private final Boolean availableForCorporation;

  /**
   * Stored by reference, not copied, so changes made to the list after build() show up here and
   * alter equals and hashCode results.
   */
  private final List<City> cities;

  private final Boolean marketable;

  private final Boolean needVehicleDetails;

  private final String ownerAddress;

  private final String ownerPhone;

  private final String productDescription;

  private final String productShortDescription;

  private final String productUniquePrefix;

  private final List<RelatedTag> relatedTags;

  private final Boolean stornoAvailable;

  private final Integer tokenMaxDeviceChange;

  /**
   * Parameter order is the contract with build() below, which passes arguments by position; with
   * four Boolean and five String parameters side by side, swapping two of the same type would
   * still compile but mix up their values.
   */
  public $AutoValue_AvailableProduct(
      BaseProduct baseProduct,
      @MayBeNull Boolean availableForCorporation,
      @MayBeNull List<City> cities,
      @MayBeNull Boolean marketable,
      @MayBeNull Boolean needVehicleDetails,
      @MayBeNull String ownerAddress,
      @MayBeNull String ownerPhone,
      @MayBeNull String productDescription,
      @MayBeNull String productShortDescription,
      @MayBeNull String productUniquePrefix,
      @MayBeNull List<RelatedTag> relatedTags,
      @MayBeNull Boolean stornoAvailable,
      @MayBeNull Integer tokenMaxDeviceChange) {
    // This check covers every way of constructing the object, including calls that bypass Builder,
    // and the message names the missing property.
    if (baseProduct == null) {
      throw new NullPointerException("Null baseProduct");
    }
    this.baseProduct = baseProduct;
    this.availableForCorporation = availableForCorporation;
    this.cities = cities;
    this.marketable = marketable;
    this.needVehicleDetails = needVehicleDetails;
    this.ownerAddress = ownerAddress;
    this.ownerPhone = ownerPhone;
    this.productDescription = productDescription;
    this.productShortDescription = productShortDescription;
    this.productUniquePrefix = productUniquePrefix;
    this.relatedTags = relatedTags;
    this.stornoAvailable = stornoAvailable;
    this.tokenMaxDeviceChange = tokenMaxDeviceChange;
  }

  @MayBeNull
  @Override
  public Boolean availableForCorporation() {
    return availableForCorporation;
  }

  /**
   * Never null by construction, unlike every other accessor here, each of which may return null.
   */
  @NeverNull
  @Override
  public BaseProduct baseProduct() {
    return baseProduct;
  }

  @MayBeNull
  @Override
  public List<City> cities() {
    return cities;
  }

  /**
   * Equality holds against any AvailableProduct, not just this class, because the other side is
   * read through its accessors rather than its fields.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AvailableProduct) {
      AvailableProduct that = (AvailableProduct) o;
      // Each optional property matches only when both sides are null or both are equal, so
      // availableForCorporation null against Boolean.FALSE is unequal; cities and relatedTags use
      // List.equals, so the same elements in a different order do not match.
      return (this.baseProduct.equals(that.baseProduct()))
           && ((this.availableForCorporation == null) ? (that.availableForCorporation() == null) : this.availableForCorporation.equals(that.availableForCorporation()))
           && ((this.cities == null) ? (that.cities() == null) : this.cities.equals(that.cities()))
           && ((this.marketable == null) ? (that.marketable() == null) : this.marketable.equals(that.marketable()))
           && ((this.needVehicleDetails == null) ? (that.needVehicleDetails() == null) : this.needVehicleDetails.equals(that.needVehicleDetails()))
           && ((this.ownerAddress == null) ? (that.ownerAddress() == null) : this.ownerAddress.equals(that.ownerAddress()))
           && ((this.ownerPhone == null) ? (that.ownerPhone() == null) : this.ownerPhone.equals(that.ownerPhone()))
           && ((this.productDescription == null) ? (that.productDescription() == null) : this.productDescription.equals(that.productDescription()))
           && ((this.productShortDescription == null) ? (that.productShortDescription() == null) : this.productShortDescription.equals(that.productShortDescription()))
           && ((this.productUniquePrefix == null) ? (that.productUniquePrefix() == null) : this.productUniquePrefix.equals(that.productUniquePrefix()))
           && ((this.relatedTags == null) ? (that.relatedTags() == null) : this.relatedTags.equals(that.relatedTags()))
           && ((this.stornoAvailable == null) ? (that.stornoAvailable() == null) : this.stornoAvailable.equals(that.stornoAvailable()))
           && ((this.tokenMaxDeviceChange == null) ? (that.tokenMaxDeviceChange() == null) : this.tokenMaxDeviceChange.equals(that.tokenMaxDeviceChange()));
    }
    // Reached for null and for any object that is not an AvailableProduct.
    return false;
  }

  /**
   * Agrees with equals: it mixes the same thirteen fields in the same order, with 0 for null, so
   * equal objects get equal hashes.
   */
  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies by 1000003 and XORs in the next field's hash, letting int overflow
    // wrap: if baseProduct hashed to 0, h would be 1000003 after that field, and the next multiply
    // would wrap it to -721379959 before availableForCorporation is mixed in.
    h *= 1000003;
    h ^= baseProduct.hashCode();
    h *= 1000003;
    // A null Boolean adds 0, which differs from the 1231 of Boolean.TRUE and the 1237 of
    // Boolean.FALSE, so each of the three states changes the hash in a different way.
    h ^= (availableForCorporation == null) ? 0 : availableForCorporation.hashCode();
    h *= 1000003;
    h ^= (cities == null) ? 0 : cities.hashCode();
    h *= 1000003;
    h ^= (marketable == null) ? 0 : marketable.hashCode();
    h *= 1000003;
    h ^= (needVehicleDetails == null) ? 0 : needVehicleDetails.hashCode();
    h *= 1000003;
    h ^= (ownerAddress == null) ? 0 : ownerAddress.hashCode();
    h *= 1000003;
    h ^= (ownerPhone == null) ? 0 : ownerPhone.hashCode();
    h *= 1000003;
    h ^= (productDescription == null) ? 0 : productDescription.hashCode();
    h *= 1000003;
    h ^= (productShortDescription == null) ? 0 : productShortDescription.hashCode();
    h *= 1000003;
    h ^= (productUniquePrefix == null) ? 0 : productUniquePrefix.hashCode();
    h *= 1000003;
    h ^= (relatedTags == null) ? 0 : relatedTags.hashCode();
    h *= 1000003;
    h ^= (stornoAvailable == null) ? 0 : stornoAvailable.hashCode();
    h *= 1000003;
    h ^= (tokenMaxDeviceChange == null) ? 0 : tokenMaxDeviceChange.hashCode();
    return h;
  }

  @MayBeNull
  @Override
  public Boolean marketable() {
    return marketable;
  }

  @MayBeNull
  @Override
  public Boolean needVehicleDetails() {
    return needVehicleDetails;
  }

  @MayBeNull
  @Override
  public String ownerAddress() {
    return ownerAddress;
  }

  @MayBeNull
  @Override
  public String ownerPhone() {
    return ownerPhone;
  }

  @MayBeNull
  @Override
  public String productDescription() {
    return productDescription;
  }

  @MayBeNull
  @Override
  public String productShortDescription() {
    return productShortDescription;
  }

  @MayBeNull
  @Override
  public String productUniquePrefix() {
    return productUniquePrefix;
  }

  @MayBeNull
  @Override
  public List<RelatedTag> relatedTags() {
    return relatedTags;
  }

  @MayBeNull
  @Override
  public Boolean stornoAvailable() {
    return stornoAvailable;
  }

  @Override
  public String toString() {
    // Prints every field, nulls as null, in the form AvailableProduct{baseProduct=...,
    // availableForCorporation=null, ...}, with lists shown through their own toString.
    return "AvailableProduct{"
        + "baseProduct=" + baseProduct + ", "
        + "availableForCorporation=" + availableForCorporation + ", "
        + "cities=" + cities + ", "
        + "marketable=" + marketable + ", "
        + "needVehicleDetails=" + needVehicleDetails + ", "
        + "ownerAddress=" + ownerAddress + ", "
        + "ownerPhone=" + ownerPhone + ", "
        + "productDescription=" + productDescription + ", "
        + "productShortDescription=" + productShortDescription + ", "
        + "productUniquePrefix=" + productUniquePrefix + ", "
        + "relatedTags=" + relatedTags + ", "
        + "stornoAvailable=" + stornoAvailable + ", "
        + "tokenMaxDeviceChange=" + tokenMaxDeviceChange
        + "}";
  }

  @MayBeNull
  @Override
  public Integer tokenMaxDeviceChange() {
    return tokenMaxDeviceChange;
  }

  /**
   * Mutable collector for one AvailableProduct; all fields start null, and each setter returns
   * this typed as AvailableProductBuilder, so calls chain through the abstract builder type.
   */
  public static class Builder extends AvailableProduct.AvailableProductBuilder {
    private BaseProduct baseProduct;
    private Boolean availableForCorporation;
    private List<City> cities;
    private Boolean marketable;
    private Boolean needVehicleDetails;
    private String ownerAddress;
    private String ownerPhone;
    private String productDescription;
    private String productShortDescription;
    private String productUniquePrefix;
    private List<RelatedTag> relatedTags;
    private Boolean stornoAvailable;
    private Integer tokenMaxDeviceChange;
    /**
     * Starts empty; build() fails until setBaseProduct has been called.
     */
    public Builder() {
    }
    @Override
    public AvailableProduct.AvailableProductBuilder setAvailableForCorporation(@MayBeNull Boolean availableForCorporation) {
      this.availableForCorporation = availableForCorporation;
      return this;
    }
    @Override
    public AvailableProduct.AvailableProductBuilder setBaseProduct(BaseProduct baseProduct) {
      // Null is rejected when set, so build() finds baseProduct missing only when this setter was
      // never called.
      if (baseProduct == null) {
        throw new NullPointerException("Null baseProduct");
      }
      this.baseProduct = baseProduct;
      return this;
    }
    @Override
    public AvailableProduct build() {
      // Names of missing required properties collect here, each with a leading space; only
      // baseProduct is required, so the message reads Missing required properties: baseProduct.
      String missing = "";
      if (this.baseProduct == null) {
        missing += " baseProduct";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The builder is not reset, so calling build() again yields an equal object that shares the
      // same list references.
      return new AutoValue_AvailableProduct(
          this.baseProduct,
          this.availableForCorporation,
          this.cities,
          this.marketable,
          this.needVehicleDetails,
          this.ownerAddress,
          this.ownerPhone,
          this.productDescription,
          this.productShortDescription,
          this.productUniquePrefix,
          this.relatedTags,
          this.stornoAvailable,
          this.tokenMaxDeviceChange);
    }
    @Override
    public AvailableProduct.AvailableProductBuilder setCities(@MayBeNull List<City> cities) {
      this.cities = cities;
      return this;
    }
    @Override
    public AvailableProduct.AvailableProductBuilder setMarketable(@MayBeNull Boolean marketable) {
      this.marketable = marketable;
      return this;
    }
    @Override
    public AvailableProduct.AvailableProductBuilder setNeedVehicleDetails(@MayBeNull Boolean needVehicleDetails) {
      this.needVehicleDetails = needVehicleDetails;
      return this;
    }
    @Override
    public AvailableProduct.AvailableProductBuilder setOwnerAddress(@MayBeNull String ownerAddress) {
      this.ownerAddress = ownerAddress;
      return this;
    }
    @Override
    public AvailableProduct.AvailableProductBuilder setOwnerPhone(@MayBeNull String ownerPhone) {
      this.ownerPhone = ownerPhone;
      return this;
    }
    @Override
    public AvailableProduct.AvailableProductBuilder setProductDescription(@MayBeNull String productDescription) {
      this.productDescription = productDescription;
      return this;
    }
    @Override
    public AvailableProduct.AvailableProductBuilder setProductShortDescription(@MayBeNull String productShortDescription) {
      this.productShortDescription = productShortDescription;
      return this;
    }
    @Override
    public AvailableProduct.AvailableProductBuilder setProductUniquePrefix(@MayBeNull String productUniquePrefix) {
      this.productUniquePrefix = productUniquePrefix;
      return this;
    }
    @Override
    public AvailableProduct.AvailableProductBuilder setRelatedTags(@MayBeNull List<RelatedTag> relatedTags) {
      this.relatedTags = relatedTags;
      return this;
    }
    @Override
    public AvailableProduct.AvailableProductBuilder setStornoAvailable(@MayBeNull Boolean stornoAvailable) {
      this.stornoAvailable = stornoAvailable;
      return this;
    }
    /**
     * Like the other optional setters it does no checking, so passing null clears a value set
     * earlier.
     */
    @Override
    public AvailableProduct.AvailableProductBuilder setTokenMaxDeviceChange(@MayBeNull Integer tokenMaxDeviceChange) {
      this.tokenMaxDeviceChange = tokenMaxDeviceChange;
      return this;
    }
  }

}

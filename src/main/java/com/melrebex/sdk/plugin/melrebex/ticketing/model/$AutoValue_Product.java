/*
 * Holds one product record as 27 nullable values that are fixed at construction, each exposed
 * through an accessor that returns the stored reference. The nested builder collects values in
 * public mutable fields through chainable setters, and build() passes them in constructor order to
 * AutoValue_Product. equals, hashCode and toString all walk the same 27 fields in the same order,
 * and each treats null as a value in its own right. Two instances with matching field values
 * therefore compare equal and hash alike. Adding a field means updating the field list, the
 * constructor, an accessor, all three of those methods, a builder field, a setter and build().
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.List;

/**
 * Abstract, so instances exist only through a subclass; build() below obtains them from
 * AutoValue_Product.
 */
abstract class $AutoValue_Product extends Product {

  /**
   * Every field is final and may be null, and none has a default. A value that was never set on
   * the builder stays null here.
   */
  private final List<City> Cities;

  private final String ProductDescription;

  private final String ProductShortDescription;

  private final String OwnerAddress;

  private final String OwnerPhone;

  /**
   * A boxed Boolean, so it has three states: true, false and null. Caller code that unboxes a null
   * result into a boolean throws NullPointerException.
   */
  private final Boolean NeedVehicleDetails;

  private final List<RelatedTag> RelatedTags;

  private final Boolean StornoAvailable;

  private final Boolean Marketable;

  private final String ProductUniquePrefix;

  private final Boolean AvailableForCorporation;

  /**
   * A boxed Integer, so null stays distinct from 0 in equals and toString. Unboxing a null value
   * in caller code throws NullPointerException.
   */
  private final Integer TokenMaxDeviceChange;

  private final Boolean GreenWltProduct;

  private final String ProductId;

  private final String ProductInternalId;

  private final String ProductName;

  private final ValidityInfo ValidityInfo;

  /**
   * Stored as a BigDecimal, so equals relies on BigDecimal.equals, which also compares scale. A
   * cost of 5.0 and one of 5.00 make two products unequal, and their hashCodes differ too.
   */
  private final BigDecimal CostInfo;

  private final String BusinessType;

  private final Boolean StateAid;

  /**
   * Same boxing rule as TokenMaxDeviceChange: null is a separate state from 0.
   */
  private final Integer DelayDuration;

  private final String OwnerId;

  private final String OwnerName;

  private final List<FacadeElement> FacadeElements;

  private final List<RequiredIdentifier> RequiredIdentifiers;

  private final TransportDistanceDetails TransportDistanceDetails;

  private final ProductPeriods ProductPeriods;

  /**
   * Takes the values in field declaration order and assigns each one without null checks or
   * copying. build() must pass its arguments in exactly this order. Several neighbouring
   * parameters share a type, such as the String runs and the Boolean runs, so swapping two of them
   * would still compile.
   */
  public $AutoValue_Product(
      @Nullable List<City> Cities,
      @Nullable String ProductDescription,
      @Nullable String ProductShortDescription,
      @Nullable String OwnerAddress,
      @Nullable String OwnerPhone,
      @Nullable Boolean NeedVehicleDetails,
      @Nullable List<RelatedTag> RelatedTags,
      @Nullable Boolean StornoAvailable,
      @Nullable Boolean Marketable,
      @Nullable String ProductUniquePrefix,
      @Nullable Boolean AvailableForCorporation,
      @Nullable Integer TokenMaxDeviceChange,
      @Nullable Boolean GreenWltProduct,
      @Nullable String ProductId,
      @Nullable String ProductInternalId,
      @Nullable String ProductName,
      @Nullable ValidityInfo ValidityInfo,
      @Nullable BigDecimal CostInfo,
      @Nullable String BusinessType,
      @Nullable Boolean StateAid,
      @Nullable Integer DelayDuration,
      @Nullable String OwnerId,
      @Nullable String OwnerName,
      @Nullable List<FacadeElement> FacadeElements,
      @Nullable List<RequiredIdentifier> RequiredIdentifiers,
      @Nullable TransportDistanceDetails TransportDistanceDetails,
      @Nullable ProductPeriods ProductPeriods) {
    // Each parameter shadows its field, so the this. prefix is what writes the field. Without it
    // the parameter would be assigned to itself and the final field would stay unassigned, which
    // the compiler rejects.
    this.Cities = Cities;
    this.ProductDescription = ProductDescription;
    this.ProductShortDescription = ProductShortDescription;
    this.OwnerAddress = OwnerAddress;
    this.OwnerPhone = OwnerPhone;
    this.NeedVehicleDetails = NeedVehicleDetails;
    this.RelatedTags = RelatedTags;
    this.StornoAvailable = StornoAvailable;
    this.Marketable = Marketable;
    this.ProductUniquePrefix = ProductUniquePrefix;
    this.AvailableForCorporation = AvailableForCorporation;
    this.TokenMaxDeviceChange = TokenMaxDeviceChange;
    this.GreenWltProduct = GreenWltProduct;
    this.ProductId = ProductId;
    this.ProductInternalId = ProductInternalId;
    this.ProductName = ProductName;
    this.ValidityInfo = ValidityInfo;
    this.CostInfo = CostInfo;
    this.BusinessType = BusinessType;
    this.StateAid = StateAid;
    this.DelayDuration = DelayDuration;
    this.OwnerId = OwnerId;
    this.OwnerName = OwnerName;
    this.FacadeElements = FacadeElements;
    this.RequiredIdentifiers = RequiredIdentifiers;
    this.TransportDistanceDetails = TransportDistanceDetails;
    this.ProductPeriods = ProductPeriods;
  }

  /**
   * The accessors override Product's and return the stored reference as is, possibly null. They
   * appear here in alphabetical order, while the fields, equals, hashCode and toString use
   * declaration order.
   */
  @Nullable
  @Override
  public Boolean AvailableForCorporation() {
    return AvailableForCorporation;
  }

  @Nullable
  @Override
  public String BusinessType() {
    return BusinessType;
  }

  @Nullable
  @Override
  public List<City> Cities() {
    // Returns the same list instance the constructor received. Any later change made to that list
    // through another reference is seen by equals, hashCode and toString.
    return Cities;
  }

  @Nullable
  @Override
  public BigDecimal CostInfo() {
    return CostInfo;
  }

  @Nullable
  @Override
  public Integer DelayDuration() {
    // Returns null when no value was set. Callers that need an int must check for null before
    // unboxing.
    return DelayDuration;
  }

  @Nullable
  @Override
  public List<FacadeElement> FacadeElements() {
    return FacadeElements;
  }

  @Nullable
  @Override
  public Boolean GreenWltProduct() {
    return GreenWltProduct;
  }

  @Nullable
  @Override
  public Boolean Marketable() {
    return Marketable;
  }

  @Nullable
  @Override
  public Boolean NeedVehicleDetails() {
    // Returns null as well as true or false, so a test such as if (NeedVehicleDetails()) throws on
    // a product built without this value.
    return NeedVehicleDetails;
  }

  @Nullable
  @Override
  public String OwnerAddress() {
    return OwnerAddress;
  }

  @Nullable
  @Override
  public String OwnerId() {
    return OwnerId;
  }

  @Nullable
  @Override
  public String OwnerName() {
    return OwnerName;
  }

  @Nullable
  @Override
  public String OwnerPhone() {
    return OwnerPhone;
  }

  @Nullable
  @Override
  public String ProductDescription() {
    return ProductDescription;
  }

  @Nullable
  @Override
  public String ProductId() {
    return ProductId;
  }

  @Nullable
  @Override
  public String ProductInternalId() {
    return ProductInternalId;
  }

  @Nullable
  @Override
  public String ProductName() {
    return ProductName;
  }

  @Nullable
  @Override
  public ProductPeriods ProductPeriods() {
    // Returns the nested periods object; its own equals and hashCode feed into this product's.
    return ProductPeriods;
  }

  @Nullable
  @Override
  public String ProductShortDescription() {
    return ProductShortDescription;
  }

  @Nullable
  @Override
  public String ProductUniquePrefix() {
    return ProductUniquePrefix;
  }

  @Nullable
  @Override
  public List<RelatedTag> RelatedTags() {
    return RelatedTags;
  }

  @Nullable
  @Override
  public List<RequiredIdentifier> RequiredIdentifiers() {
    return RequiredIdentifiers;
  }

  @Nullable
  @Override
  public Boolean StateAid() {
    return StateAid;
  }

  @Nullable
  @Override
  public Boolean StornoAvailable() {
    return StornoAvailable;
  }

  @Nullable
  @Override
  public Integer TokenMaxDeviceChange() {
    return TokenMaxDeviceChange;
  }

  @Nullable
  @Override
  public TransportDistanceDetails TransportDistanceDetails() {
    return TransportDistanceDetails;
  }

  @Nullable
  @Override
  public ValidityInfo ValidityInfo() {
    // Returns the nested validity object by reference; its own equals decides whether two products
    // match on this field.
    return ValidityInfo;
  }

  /**
   * Accepts any Product, not only this class, and reads the other side through its accessors so
   * that any implementation of Product can match. A null argument fails the instanceof test and
   * yields false.
   */
  @Override
  public boolean equals(Object o) {
    // Shortcut for the same instance, which is equal without visiting all 27 fields.
    if (o == this) {
      return true;
    }
    if (o instanceof Product) {
      Product that = (Product) o;
      // For each field, null on this side matches only null on the other; otherwise the field's
      // own equals decides. && stops at the first mismatch. List fields compare element by element
      // in order, so the same cities in a different order make two products unequal.
      return ((this.Cities == null) ? (that.Cities() == null) : this.Cities.equals(that.Cities()))
           && ((this.ProductDescription == null) ? (that.ProductDescription() == null) : this.ProductDescription.equals(that.ProductDescription()))
           && ((this.ProductShortDescription == null) ? (that.ProductShortDescription() == null) : this.ProductShortDescription.equals(that.ProductShortDescription()))
           && ((this.OwnerAddress == null) ? (that.OwnerAddress() == null) : this.OwnerAddress.equals(that.OwnerAddress()))
           && ((this.OwnerPhone == null) ? (that.OwnerPhone() == null) : this.OwnerPhone.equals(that.OwnerPhone()))
           && ((this.NeedVehicleDetails == null) ? (that.NeedVehicleDetails() == null) : this.NeedVehicleDetails.equals(that.NeedVehicleDetails()))
           && ((this.RelatedTags == null) ? (that.RelatedTags() == null) : this.RelatedTags.equals(that.RelatedTags()))
           && ((this.StornoAvailable == null) ? (that.StornoAvailable() == null) : this.StornoAvailable.equals(that.StornoAvailable()))
           && ((this.Marketable == null) ? (that.Marketable() == null) : this.Marketable.equals(that.Marketable()))
           && ((this.ProductUniquePrefix == null) ? (that.ProductUniquePrefix() == null) : this.ProductUniquePrefix.equals(that.ProductUniquePrefix()))
           && ((this.AvailableForCorporation == null) ? (that.AvailableForCorporation() == null) : this.AvailableForCorporation.equals(that.AvailableForCorporation()))
           && ((this.TokenMaxDeviceChange == null) ? (that.TokenMaxDeviceChange() == null) : this.TokenMaxDeviceChange.equals(that.TokenMaxDeviceChange()))
           && ((this.GreenWltProduct == null) ? (that.GreenWltProduct() == null) : this.GreenWltProduct.equals(that.GreenWltProduct()))
           && ((this.ProductId == null) ? (that.ProductId() == null) : this.ProductId.equals(that.ProductId()))
           && ((this.ProductInternalId == null) ? (that.ProductInternalId() == null) : this.ProductInternalId.equals(that.ProductInternalId()))
           && ((this.ProductName == null) ? (that.ProductName() == null) : this.ProductName.equals(that.ProductName()))
           && ((this.ValidityInfo == null) ? (that.ValidityInfo() == null) : this.ValidityInfo.equals(that.ValidityInfo()))
           && ((this.CostInfo == null) ? (that.CostInfo() == null) : this.CostInfo.equals(that.CostInfo()))
           && ((this.BusinessType == null) ? (that.BusinessType() == null) : this.BusinessType.equals(that.BusinessType()))
           && ((this.StateAid == null) ? (that.StateAid() == null) : this.StateAid.equals(that.StateAid()))
           && ((this.DelayDuration == null) ? (that.DelayDuration() == null) : this.DelayDuration.equals(that.DelayDuration()))
           && ((this.OwnerId == null) ? (that.OwnerId() == null) : this.OwnerId.equals(that.OwnerId()))
           && ((this.OwnerName == null) ? (that.OwnerName() == null) : this.OwnerName.equals(that.OwnerName()))
           && ((this.FacadeElements == null) ? (that.FacadeElements() == null) : this.FacadeElements.equals(that.FacadeElements()))
           && ((this.RequiredIdentifiers == null) ? (that.RequiredIdentifiers() == null) : this.RequiredIdentifiers.equals(that.RequiredIdentifiers()))
           && ((this.TransportDistanceDetails == null) ? (that.TransportDistanceDetails() == null) : this.TransportDistanceDetails.equals(that.TransportDistanceDetails()))
           && ((this.ProductPeriods == null) ? (that.ProductPeriods() == null) : this.ProductPeriods.equals(that.ProductPeriods()));
    }
    // Reached for any object that is not a Product, including null.
    return false;
  }

  /**
   * Folds the fields in the same order as equals: multiply by 1000003, then XOR in the field's
   * hash, using 0 for null. Int overflow wraps silently. Every field that equals compares takes
   * part here, which keeps equal products hashing alike.
   */
  @Override
  public int hashCode() {
    // Starting at 1 gives the first step a nonzero value even when every field is null: 1 *
    // 1000003 = 1000003 before the first XOR.
    int h = 1;
    h *= 1000003;
    // Order matters: each earlier term is multiplied again at every later step, so swapping two
    // fields' lines changes the result for most inputs.
    h ^= (Cities == null) ? 0 : this.Cities.hashCode();
    h *= 1000003;
    h ^= (ProductDescription == null) ? 0 : this.ProductDescription.hashCode();
    h *= 1000003;
    h ^= (ProductShortDescription == null) ? 0 : this.ProductShortDescription.hashCode();
    h *= 1000003;
    h ^= (OwnerAddress == null) ? 0 : this.OwnerAddress.hashCode();
    h *= 1000003;
    h ^= (OwnerPhone == null) ? 0 : this.OwnerPhone.hashCode();
    h *= 1000003;
    h ^= (NeedVehicleDetails == null) ? 0 : this.NeedVehicleDetails.hashCode();
    h *= 1000003;
    h ^= (RelatedTags == null) ? 0 : this.RelatedTags.hashCode();
    h *= 1000003;
    h ^= (StornoAvailable == null) ? 0 : this.StornoAvailable.hashCode();
    h *= 1000003;
    h ^= (Marketable == null) ? 0 : this.Marketable.hashCode();
    h *= 1000003;
    h ^= (ProductUniquePrefix == null) ? 0 : this.ProductUniquePrefix.hashCode();
    h *= 1000003;
    h ^= (AvailableForCorporation == null) ? 0 : this.AvailableForCorporation.hashCode();
    h *= 1000003;
    h ^= (TokenMaxDeviceChange == null) ? 0 : this.TokenMaxDeviceChange.hashCode();
    h *= 1000003;
    h ^= (GreenWltProduct == null) ? 0 : this.GreenWltProduct.hashCode();
    h *= 1000003;
    h ^= (ProductId == null) ? 0 : this.ProductId.hashCode();
    h *= 1000003;
    h ^= (ProductInternalId == null) ? 0 : this.ProductInternalId.hashCode();
    h *= 1000003;
    h ^= (ProductName == null) ? 0 : this.ProductName.hashCode();
    h *= 1000003;
    h ^= (ValidityInfo == null) ? 0 : this.ValidityInfo.hashCode();
    h *= 1000003;
    // BigDecimal.hashCode depends on scale, which matches equals: 5.0 and 5.00 hash differently
    // just as they compare unequal.
    h ^= (CostInfo == null) ? 0 : this.CostInfo.hashCode();
    h *= 1000003;
    h ^= (BusinessType == null) ? 0 : this.BusinessType.hashCode();
    h *= 1000003;
    h ^= (StateAid == null) ? 0 : this.StateAid.hashCode();
    h *= 1000003;
    h ^= (DelayDuration == null) ? 0 : this.DelayDuration.hashCode();
    h *= 1000003;
    h ^= (OwnerId == null) ? 0 : this.OwnerId.hashCode();
    h *= 1000003;
    h ^= (OwnerName == null) ? 0 : this.OwnerName.hashCode();
    h *= 1000003;
    h ^= (FacadeElements == null) ? 0 : this.FacadeElements.hashCode();
    h *= 1000003;
    h ^= (RequiredIdentifiers == null) ? 0 : this.RequiredIdentifiers.hashCode();
    h *= 1000003;
    h ^= (TransportDistanceDetails == null) ? 0 : this.TransportDistanceDetails.hashCode();
    h *= 1000003;
    // The last field is XORed in without a further multiply, so it is the least mixed term of the
    // hash.
    h ^= (ProductPeriods == null) ? 0 : this.ProductPeriods.hashCode();
    return h;
  }

  /**
   * String concatenation turns each null field into the text null and each list into its own
   * toString output, so the result grows with list sizes. Fields are printed in declaration order,
   * the same order equals uses.
   */
  @Override
  public String toString() {
    return "Product{"
        + "Cities=" + Cities + ", "
        + "ProductDescription=" + ProductDescription + ", "
        + "ProductShortDescription=" + ProductShortDescription + ", "
        + "OwnerAddress=" + OwnerAddress + ", "
        + "OwnerPhone=" + OwnerPhone + ", "
        + "NeedVehicleDetails=" + NeedVehicleDetails + ", "
        + "RelatedTags=" + RelatedTags + ", "
        + "StornoAvailable=" + StornoAvailable + ", "
        + "Marketable=" + Marketable + ", "
        + "ProductUniquePrefix=" + ProductUniquePrefix + ", "
        + "AvailableForCorporation=" + AvailableForCorporation + ", "
        + "TokenMaxDeviceChange=" + TokenMaxDeviceChange + ", "
        + "GreenWltProduct=" + GreenWltProduct + ", "
        + "ProductId=" + ProductId + ", "
        + "ProductInternalId=" + ProductInternalId + ", "
        + "ProductName=" + ProductName + ", "
        + "ValidityInfo=" + ValidityInfo + ", "
        + "CostInfo=" + CostInfo + ", "
        + "BusinessType=" + BusinessType + ", "
        + "StateAid=" + StateAid + ", "
        + "DelayDuration=" + DelayDuration + ", "
        + "OwnerId=" + OwnerId + ", "
        + "OwnerName=" + OwnerName + ", "
        + "FacadeElements=" + FacadeElements + ", "
        + "RequiredIdentifiers=" + RequiredIdentifiers + ", "
        + "TransportDistanceDetails=" + TransportDistanceDetails + ", "
        + "ProductPeriods=" + ProductPeriods
        + "}";
  }

  /**
   * Mutable counterpart whose public fields can be read or written directly as well as through the
   * setters. Every setter stores its argument, accepts null and returns this, so calls can be
   * chained. No value is required: a chain that sets only ProductId and ProductName yields a
   * product whose other 25 values are null.
   */
  public static class ProductBuilder extends Product.ProductBuilder {
    /**
     * Each field starts as null by Java default. Calling a setter twice keeps only the last value.
     */
    public List<City> Cities;
    public String ProductDescription;
    public String ProductShortDescription;
    public String OwnerAddress;
    public String OwnerPhone;
    public Boolean NeedVehicleDetails;
    public List<RelatedTag> RelatedTags;
    public Boolean StornoAvailable;
    public Boolean Marketable;
    public String ProductUniquePrefix;
    public Boolean AvailableForCorporation;
    public Integer TokenMaxDeviceChange;
    public Boolean GreenWltProduct;
    public String ProductId;
    public String ProductInternalId;
    public String ProductName;
    public ValidityInfo ValidityInfo;
    public BigDecimal CostInfo;
    public String BusinessType;
    public Boolean StateAid;
    public Integer DelayDuration;
    public String OwnerId;
    public String OwnerName;
    public List<FacadeElement> FacadeElements;
    public List<RequiredIdentifier> RequiredIdentifiers;
    public TransportDistanceDetails TransportDistanceDetails;
    public ProductPeriods ProductPeriods;
    /**
     * Returns this builder typed as Product.ProductBuilder, so a chain goes on with the parent's
     * setter set.
     */
    @Override
    public Product.ProductBuilder setCities(@Nullable List<City> Cities) {
      this.Cities = Cities;
      return this;
    }
    @Override
    public Product.ProductBuilder setProductDescription(@Nullable String ProductDescription) {
      this.ProductDescription = ProductDescription;
      return this;
    }
    @Override
    public Product.ProductBuilder setProductShortDescription(@Nullable String ProductShortDescription) {
      this.ProductShortDescription = ProductShortDescription;
      return this;
    }
    @Override
    public Product.ProductBuilder setOwnerAddress(@Nullable String OwnerAddress) {
      this.OwnerAddress = OwnerAddress;
      return this;
    }
    @Override
    public Product.ProductBuilder setOwnerPhone(@Nullable String OwnerPhone) {
      this.OwnerPhone = OwnerPhone;
      return this;
    }
    @Override
    public Product.ProductBuilder setNeedVehicleDetails(@Nullable Boolean NeedVehicleDetails) {
      this.NeedVehicleDetails = NeedVehicleDetails;
      return this;
    }
    @Override
    public Product.ProductBuilder setRelatedTags(@Nullable List<RelatedTag> RelatedTags) {
      this.RelatedTags = RelatedTags;
      return this;
    }
    @Override
    public Product.ProductBuilder setStornoAvailable(@Nullable Boolean StornoAvailable) {
      this.StornoAvailable = StornoAvailable;
      return this;
    }
    @Override
    public Product.ProductBuilder setMarketable(@Nullable Boolean Marketable) {
      this.Marketable = Marketable;
      return this;
    }
    @Override
    public Product.ProductBuilder setProductUniquePrefix(@Nullable String ProductUniquePrefix) {
      this.ProductUniquePrefix = ProductUniquePrefix;
      return this;
    }
    @Override
    public Product.ProductBuilder setAvailableForCorporation(@Nullable Boolean AvailableForCorporation) {
      this.AvailableForCorporation = AvailableForCorporation;
      return this;
    }
    @Override
    public Product.ProductBuilder setTokenMaxDeviceChange(@Nullable Integer TokenMaxDeviceChange) {
      this.TokenMaxDeviceChange = TokenMaxDeviceChange;
      return this;
    }
    @Override
    public Product.ProductBuilder setGreenWltProduct(@Nullable Boolean GreenWltProduct) {
      this.GreenWltProduct = GreenWltProduct;
      return this;
    }
    @Override
    public Product.ProductBuilder setProductId(@Nullable String ProductId) {
      this.ProductId = ProductId;
      return this;
    }
    @Override
    public Product.ProductBuilder setProductInternalId(@Nullable String ProductInternalId) {
      this.ProductInternalId = ProductInternalId;
      return this;
    }
    @Override
    public Product.ProductBuilder setProductName(@Nullable String ProductName) {
      this.ProductName = ProductName;
      return this;
    }
    @Override
    public Product.ProductBuilder setValidityInfo(@Nullable ValidityInfo ValidityInfo) {
      this.ValidityInfo = ValidityInfo;
      return this;
    }
    /**
     * No scale is normalised here, so the BigDecimal passed in is the one equals and hashCode
     * later compare.
     */
    @Override
    public Product.ProductBuilder setCostInfo(@Nullable BigDecimal CostInfo) {
      this.CostInfo = CostInfo;
      return this;
    }
    @Override
    public Product.ProductBuilder setBusinessType(@Nullable String BusinessType) {
      this.BusinessType = BusinessType;
      return this;
    }
    @Override
    public Product.ProductBuilder setStateAid(@Nullable Boolean StateAid) {
      this.StateAid = StateAid;
      return this;
    }
    @Override
    public Product.ProductBuilder setDelayDuration(@Nullable Integer DelayDuration) {
      this.DelayDuration = DelayDuration;
      return this;
    }
    @Override
    public Product.ProductBuilder setOwnerId(@Nullable String OwnerId) {
      this.OwnerId = OwnerId;
      return this;
    }
    @Override
    public Product.ProductBuilder setOwnerName(@Nullable String OwnerName) {
      this.OwnerName = OwnerName;
      return this;
    }
    @Override
    public Product.ProductBuilder setFacadeElements(@Nullable List<FacadeElement> FacadeElements) {
      this.FacadeElements = FacadeElements;
      return this;
    }
    @Override
    public Product.ProductBuilder setRequiredIdentifiers(@Nullable List<RequiredIdentifier> RequiredIdentifiers) {
      this.RequiredIdentifiers = RequiredIdentifiers;
      return this;
    }
    @Override
    public Product.ProductBuilder setTransportDistanceDetails(@Nullable TransportDistanceDetails TransportDistanceDetails) {
      this.TransportDistanceDetails = TransportDistanceDetails;
      return this;
    }
    @Override
    public Product.ProductBuilder setProductPeriods(@Nullable ProductPeriods ProductPeriods) {
      this.ProductPeriods = ProductPeriods;
      return this;
    }
    /**
     * Reads the field values at the time of the call and passes them in constructor order. The
     * builder itself is left unchanged, so repeated calls give equal products that share the same
     * list and nested object references. Setter calls made afterwards affect only later builds.
     */
    @Override
    public Product build() {
      return new AutoValue_Product(
          this.Cities,
          this.ProductDescription,
          this.ProductShortDescription,
          this.OwnerAddress,
          this.OwnerPhone,
          this.NeedVehicleDetails,
          this.RelatedTags,
          this.StornoAvailable,
          this.Marketable,
          this.ProductUniquePrefix,
          this.AvailableForCorporation,
          this.TokenMaxDeviceChange,
          this.GreenWltProduct,
          this.ProductId,
          this.ProductInternalId,
          this.ProductName,
          this.ValidityInfo,
          this.CostInfo,
          this.BusinessType,
          this.StateAid,
          this.DelayDuration,
          this.OwnerId,
          this.OwnerName,
          this.FacadeElements,
          this.RequiredIdentifiers,
          this.TransportDistanceDetails,
          this.ProductPeriods);
    }
  }

}

/*
 * Holds the values of one purchased product as 36 nullable, final fields, and gives
 * PurchasedProduct its accessors, value equality, hash code, text form and a builder. Values come
 * in through the constructor, whose parameter order decides where each value lands, or through
 * Builder, whose setters fill public fields that build() hands by position to the
 * AutoValue_PurchasedProduct constructor. toBuilder() goes the other way: it copies an existing
 * object's values into a fresh Builder, so a changed copy can be built while the original stays as
 * it was. Equality and hashing both walk the same 36 values in declaration order. No value is
 * checked or copied on the way in.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

/**
 * Being abstract, this type is only instantiated through a subclass; build() below creates an
 * AutoValue_PurchasedProduct, the only concrete type named here. It overrides the accessors,
 * toBuilder, equals, hashCode and toString of PurchasedProduct, so code holding a PurchasedProduct
 * reads values through those accessors and never touches the fields.
 */
abstract class $AutoValue_PurchasedProduct extends PurchasedProduct {

  /**
   * Every field is final and set once in the constructor, yet each keeps the exact reference
   * passed in. A Date or List handed over can still be changed by other code that holds it, and
   * that change shows up here through the accessors, equals and hashCode.
   */
  private final String CartId;
  private final String AppId;
  /**
   * VendorFee, ComfortCost, CorrectedCost and CostInfo are BigDecimal, so the equals check below
   * depends on scale as well as numeric value.
   */
  private final BigDecimal VendorFee;
  /**
   * PaymentId is a BigInteger, so it holds integers of any size, and equals compares only the
   * numeric value.
   */
  private final BigInteger PaymentId;
  private final String PurchaseTokenId;
  private final String Version;
  private final String PurchaseId;
  /**
   * The field and its type share the name TicketValidity, and the same holds for ValidityInfo,
   * TransportDistanceDetails and ProductPeriods. Where a plain name could mean either, such as the
   * null checks in hashCode, Java picks the field; in declarations the name means the type.
   */
  private final TicketValidity TicketValidity;
  private final Integer TicketUsageIndex;
  private final Date ValidityStart;
  private final Date ValidityEnd;
  private final Date PurchaseDate;
  private final BigDecimal ComfortCost;
  /**
   * Storno, UsedToday, StornoAvailable and StateAid are Boolean, not boolean, so each has three
   * states: true, false and null. Code that unboxes one, as in if (p.Storno()), throws
   * NullPointerException when the value is null.
   */
  private final Boolean Storno;
  private final String Reseller;
  private final BigDecimal CorrectedCost;
  private final Boolean UsedToday;
  private final Boolean StornoAvailable;
  private final String ProductId;
  private final String ProductInternalId;
  private final String ProductName;
  private final ValidityInfo ValidityInfo;
  private final BigDecimal CostInfo;
  private final String BusinessType;
  private final List<RequiredIdentifier> RequiredIdentifiers;
  private final Boolean StateAid;
  private final Integer DelayDuration;
  private final String OwnerId;
  private final String OwnerName;
  private final List<FacadeElement> FacadeElements;
  private final TransportDistanceDetails TransportDistanceDetails;
  private final ProductPeriods ProductPeriods;
  private final String LastEntryPointName;
  private final Integer RemainingDeviceChange;
  private final Date StornoDate;
  private final Date UsabilityEnd;

  /**
   * Takes all 36 values by position with no null check or copy, so an object with every value null
   * is legal. Several neighbours share a type, such as the String parameters CartId and AppId or
   * the four BigDecimal ones. Passing two of them in swapped order still compiles and stores each
   * value under the wrong name. build() depends on this exact order.
   */
  public $AutoValue_PurchasedProduct(
      @Nullable String CartId,
      @Nullable String AppId,
      @Nullable BigDecimal VendorFee,
      @Nullable BigInteger PaymentId,
      @Nullable String PurchaseTokenId,
      @Nullable String Version,
      @Nullable String PurchaseId,
      @Nullable TicketValidity TicketValidity,
      @Nullable Integer TicketUsageIndex,
      @Nullable Date ValidityStart,
      @Nullable Date ValidityEnd,
      @Nullable Date PurchaseDate,
      @Nullable BigDecimal ComfortCost,
      @Nullable Boolean Storno,
      @Nullable String Reseller,
      @Nullable BigDecimal CorrectedCost,
      @Nullable Boolean UsedToday,
      @Nullable Boolean StornoAvailable,
      @Nullable String ProductId,
      @Nullable String ProductInternalId,
      @Nullable String ProductName,
      @Nullable ValidityInfo ValidityInfo,
      @Nullable BigDecimal CostInfo,
      @Nullable String BusinessType,
      @Nullable List<RequiredIdentifier> RequiredIdentifiers,
      @Nullable Boolean StateAid,
      @Nullable Integer DelayDuration,
      @Nullable String OwnerId,
      @Nullable String OwnerName,
      @Nullable List<FacadeElement> FacadeElements,
      @Nullable TransportDistanceDetails TransportDistanceDetails,
      @Nullable ProductPeriods ProductPeriods,
      @Nullable String LastEntryPointName,
      @Nullable Integer RemainingDeviceChange,
      @Nullable Date StornoDate,
      @Nullable Date UsabilityEnd) {
    // Assignments follow parameter order one to one. The parameters shadow the fields, so each
    // target needs the this. prefix. Dropping it would assign a parameter to itself and leave the
    // final field unset, which Java rejects at compile time.
    this.CartId = CartId;
    this.AppId = AppId;
    this.VendorFee = VendorFee;
    this.PaymentId = PaymentId;
    this.PurchaseTokenId = PurchaseTokenId;
    this.Version = Version;
    this.PurchaseId = PurchaseId;
    this.TicketValidity = TicketValidity;
    this.TicketUsageIndex = TicketUsageIndex;
    this.ValidityStart = ValidityStart;
    this.ValidityEnd = ValidityEnd;
    this.PurchaseDate = PurchaseDate;
    this.ComfortCost = ComfortCost;
    this.Storno = Storno;
    this.Reseller = Reseller;
    this.CorrectedCost = CorrectedCost;
    this.UsedToday = UsedToday;
    this.StornoAvailable = StornoAvailable;
    this.ProductId = ProductId;
    this.ProductInternalId = ProductInternalId;
    this.ProductName = ProductName;
    this.ValidityInfo = ValidityInfo;
    this.CostInfo = CostInfo;
    this.BusinessType = BusinessType;
    this.RequiredIdentifiers = RequiredIdentifiers;
    this.StateAid = StateAid;
    this.DelayDuration = DelayDuration;
    this.OwnerId = OwnerId;
    this.OwnerName = OwnerName;
    this.FacadeElements = FacadeElements;
    this.TransportDistanceDetails = TransportDistanceDetails;
    this.ProductPeriods = ProductPeriods;
    this.LastEntryPointName = LastEntryPointName;
    this.RemainingDeviceChange = RemainingDeviceChange;
    this.StornoDate = StornoDate;
    this.UsabilityEnd = UsabilityEnd;
  }

  /**
   * Accessors appear in alphabetical order rather than field order, and each returns its field
   * unchanged, null included. Callers must handle null for every value, since nothing in this type
   * fills in defaults.
   */
  @Nullable
  @Override
  public String AppId() {
    return AppId;
  }

  @Nullable
  @Override
  public String BusinessType() {
    return BusinessType;
  }

  @Nullable
  @Override
  public String CartId() {
    return CartId;
  }

  @Nullable
  @Override
  public BigDecimal ComfortCost() {
    return ComfortCost;
  }

  @Nullable
  @Override
  public BigDecimal CorrectedCost() {
    return CorrectedCost;
  }

  @Nullable
  @Override
  public BigDecimal CostInfo() {
    return CostInfo;
  }

  @Nullable
  @Override
  public Integer DelayDuration() {
    return DelayDuration;
  }

  /**
   * Returns the stored List itself, not a copy. A caller who adds or removes elements changes this
   * object's equals, hashCode and toString results, if the list passed in allows changes.
   */
  @Nullable
  @Override
  public List<FacadeElement> FacadeElements() {
    return FacadeElements;
  }

  @Nullable
  @Override
  public String LastEntryPointName() {
    return LastEntryPointName;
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
  public BigInteger PaymentId() {
    return PaymentId;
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
    return ProductPeriods;
  }

  @Nullable
  @Override
  public Date PurchaseDate() {
    // Returns the same Date instance held in the field. Calling setTime on it moves this object's
    // purchase date and changes its hash code, which would misplace it in any hash-based
    // collection that already holds it.
    return PurchaseDate;
  }

  @Nullable
  @Override
  public String PurchaseId() {
    return PurchaseId;
  }

  @Nullable
  @Override
  public String PurchaseTokenId() {
    return PurchaseTokenId;
  }

  @Nullable
  @Override
  public Integer RemainingDeviceChange() {
    return RemainingDeviceChange;
  }

  /**
   * Shares its list in the same way as FacadeElements: the stored reference goes out as it is.
   */
  @Nullable
  @Override
  public List<RequiredIdentifier> RequiredIdentifiers() {
    return RequiredIdentifiers;
  }

  @Nullable
  @Override
  public String Reseller() {
    return Reseller;
  }

  @Nullable
  @Override
  public Boolean StateAid() {
    return StateAid;
  }

  @Nullable
  @Override
  public Boolean Storno() {
    return Storno;
  }

  @Nullable
  @Override
  public Boolean StornoAvailable() {
    return StornoAvailable;
  }

  @Nullable
  @Override
  public Date StornoDate() {
    return StornoDate;
  }

  @Nullable
  @Override
  public Integer TicketUsageIndex() {
    return TicketUsageIndex;
  }

  @Nullable
  @Override
  public TicketValidity TicketValidity() {
    return TicketValidity;
  }

  @Nullable
  @Override
  public TransportDistanceDetails TransportDistanceDetails() {
    return TransportDistanceDetails;
  }

  @Nullable
  @Override
  public Date UsabilityEnd() {
    return UsabilityEnd;
  }

  @Nullable
  @Override
  public Boolean UsedToday() {
    return UsedToday;
  }

  @Nullable
  @Override
  public Date ValidityEnd() {
    return ValidityEnd;
  }

  @Nullable
  @Override
  public ValidityInfo ValidityInfo() {
    return ValidityInfo;
  }

  @Nullable
  @Override
  public Date ValidityStart() {
    return ValidityStart;
  }

  @Nullable
  @Override
  public BigDecimal VendorFee() {
    return VendorFee;
  }

  @Nullable
  @Override
  public String Version() {
    return Version;
  }

  /**
   * Compares value by value against any PurchasedProduct, not only this class, reading the other
   * side through its accessors. Two objects are equal when, for all 36 pairs, both values are null
   * or they are equal by their own equals.
   */
  @Override
  public boolean equals(Object o) {
    // The same reference means equal without reading any field.
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) falls through to return false instead of
    // throwing.
    if (o instanceof PurchasedProduct) {
      PurchasedProduct that = (PurchasedProduct) o;
      // Each clause checks for null on this side before calling equals, so a null here never
      // throws. A null on the other side meets a non-null value here and gives false through that
      // value's equals. The && chain stops at the first mismatch. Each type's own rules apply:
      // BigDecimal also compares scale, so a VendorFee of 1.0 against 1.00 makes two products
      // unequal; Date compares millisecond times; List compares elements in order.
      return (this.CartId == null ? that.CartId() == null : this.CartId.equals(that.CartId()))
           && (this.AppId == null ? that.AppId() == null : this.AppId.equals(that.AppId()))
           && (this.VendorFee == null ? that.VendorFee() == null : this.VendorFee.equals(that.VendorFee()))
           && (this.PaymentId == null ? that.PaymentId() == null : this.PaymentId.equals(that.PaymentId()))
           && (this.PurchaseTokenId == null ? that.PurchaseTokenId() == null : this.PurchaseTokenId.equals(that.PurchaseTokenId()))
           && (this.Version == null ? that.Version() == null : this.Version.equals(that.Version()))
           && (this.PurchaseId == null ? that.PurchaseId() == null : this.PurchaseId.equals(that.PurchaseId()))
           && (this.TicketValidity == null ? that.TicketValidity() == null : this.TicketValidity.equals(that.TicketValidity()))
           && (this.TicketUsageIndex == null ? that.TicketUsageIndex() == null : this.TicketUsageIndex.equals(that.TicketUsageIndex()))
           && (this.ValidityStart == null ? that.ValidityStart() == null : this.ValidityStart.equals(that.ValidityStart()))
           && (this.ValidityEnd == null ? that.ValidityEnd() == null : this.ValidityEnd.equals(that.ValidityEnd()))
           && (this.PurchaseDate == null ? that.PurchaseDate() == null : this.PurchaseDate.equals(that.PurchaseDate()))
           && (this.ComfortCost == null ? that.ComfortCost() == null : this.ComfortCost.equals(that.ComfortCost()))
           && (this.Storno == null ? that.Storno() == null : this.Storno.equals(that.Storno()))
           && (this.Reseller == null ? that.Reseller() == null : this.Reseller.equals(that.Reseller()))
           && (this.CorrectedCost == null ? that.CorrectedCost() == null : this.CorrectedCost.equals(that.CorrectedCost()))
           && (this.UsedToday == null ? that.UsedToday() == null : this.UsedToday.equals(that.UsedToday()))
           && (this.StornoAvailable == null ? that.StornoAvailable() == null : this.StornoAvailable.equals(that.StornoAvailable()))
           && (this.ProductId == null ? that.ProductId() == null : this.ProductId.equals(that.ProductId()))
           && (this.ProductInternalId == null ? that.ProductInternalId() == null : this.ProductInternalId.equals(that.ProductInternalId()))
           && (this.ProductName == null ? that.ProductName() == null : this.ProductName.equals(that.ProductName()))
           && (this.ValidityInfo == null ? that.ValidityInfo() == null : this.ValidityInfo.equals(that.ValidityInfo()))
           && (this.CostInfo == null ? that.CostInfo() == null : this.CostInfo.equals(that.CostInfo()))
           && (this.BusinessType == null ? that.BusinessType() == null : this.BusinessType.equals(that.BusinessType()))
           && (this.RequiredIdentifiers == null ? that.RequiredIdentifiers() == null : this.RequiredIdentifiers.equals(that.RequiredIdentifiers()))
           && (this.StateAid == null ? that.StateAid() == null : this.StateAid.equals(that.StateAid()))
           && (this.DelayDuration == null ? that.DelayDuration() == null : this.DelayDuration.equals(that.DelayDuration()))
           && (this.OwnerId == null ? that.OwnerId() == null : this.OwnerId.equals(that.OwnerId()))
           && (this.OwnerName == null ? that.OwnerName() == null : this.OwnerName.equals(that.OwnerName()))
           && (this.FacadeElements == null ? that.FacadeElements() == null : this.FacadeElements.equals(that.FacadeElements()))
           && (this.TransportDistanceDetails == null ? that.TransportDistanceDetails() == null : this.TransportDistanceDetails.equals(that.TransportDistanceDetails()))
           && (this.ProductPeriods == null ? that.ProductPeriods() == null : this.ProductPeriods.equals(that.ProductPeriods()))
           && (this.LastEntryPointName == null ? that.LastEntryPointName() == null : this.LastEntryPointName.equals(that.LastEntryPointName()))
           && (this.RemainingDeviceChange == null ? that.RemainingDeviceChange() == null : this.RemainingDeviceChange.equals(that.RemainingDeviceChange()))
           && (this.StornoDate == null ? that.StornoDate() == null : this.StornoDate.equals(that.StornoDate()))
           && (this.UsabilityEnd == null ? that.UsabilityEnd() == null : this.UsabilityEnd.equals(that.UsabilityEnd()));
    }
    // Reached for null and for any object that is not a PurchasedProduct.
    return false;
  }

  /**
   * Mixes the same 36 values that equals compares, each through its own hashCode, with null
   * counting as 0. Two products that are equal here therefore hash alike, as long as each field
   * type's hashCode agrees with its equals.
   */
  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // that field's hash. Because of the multiply before each XOR, position matters: swapping the
    // values of CartId and AppId usually changes the result.
    int h$ = 1;
    // Trace of the first step: 1 times 1000003 gives 1000003. If CartId is null, the XOR on the
    // next line adds 0, and h$ stays 1000003 before the next multiply.
    h$ *= 1000003;
    // Products beyond the int range wrap around silently, as Java int arithmetic does, so the
    // running value stays an int of any sign.
    h$ ^= (CartId == null) ? 0 : this.CartId.hashCode();
    h$ *= 1000003;
    h$ ^= (AppId == null) ? 0 : this.AppId.hashCode();
    h$ *= 1000003;
    h$ ^= (VendorFee == null) ? 0 : this.VendorFee.hashCode();
    h$ *= 1000003;
    h$ ^= (PaymentId == null) ? 0 : this.PaymentId.hashCode();
    h$ *= 1000003;
    h$ ^= (PurchaseTokenId == null) ? 0 : this.PurchaseTokenId.hashCode();
    h$ *= 1000003;
    h$ ^= (Version == null) ? 0 : this.Version.hashCode();
    h$ *= 1000003;
    h$ ^= (PurchaseId == null) ? 0 : this.PurchaseId.hashCode();
    h$ *= 1000003;
    h$ ^= (TicketValidity == null) ? 0 : this.TicketValidity.hashCode();
    h$ *= 1000003;
    h$ ^= (TicketUsageIndex == null) ? 0 : this.TicketUsageIndex.hashCode();
    h$ *= 1000003;
    h$ ^= (ValidityStart == null) ? 0 : this.ValidityStart.hashCode();
    h$ *= 1000003;
    h$ ^= (ValidityEnd == null) ? 0 : this.ValidityEnd.hashCode();
    h$ *= 1000003;
    h$ ^= (PurchaseDate == null) ? 0 : this.PurchaseDate.hashCode();
    h$ *= 1000003;
    h$ ^= (ComfortCost == null) ? 0 : this.ComfortCost.hashCode();
    h$ *= 1000003;
    h$ ^= (Storno == null) ? 0 : this.Storno.hashCode();
    h$ *= 1000003;
    h$ ^= (Reseller == null) ? 0 : this.Reseller.hashCode();
    h$ *= 1000003;
    h$ ^= (CorrectedCost == null) ? 0 : this.CorrectedCost.hashCode();
    h$ *= 1000003;
    h$ ^= (UsedToday == null) ? 0 : this.UsedToday.hashCode();
    h$ *= 1000003;
    h$ ^= (StornoAvailable == null) ? 0 : this.StornoAvailable.hashCode();
    h$ *= 1000003;
    h$ ^= (ProductId == null) ? 0 : this.ProductId.hashCode();
    h$ *= 1000003;
    h$ ^= (ProductInternalId == null) ? 0 : this.ProductInternalId.hashCode();
    h$ *= 1000003;
    h$ ^= (ProductName == null) ? 0 : this.ProductName.hashCode();
    h$ *= 1000003;
    h$ ^= (ValidityInfo == null) ? 0 : this.ValidityInfo.hashCode();
    h$ *= 1000003;
    h$ ^= (CostInfo == null) ? 0 : this.CostInfo.hashCode();
    h$ *= 1000003;
    h$ ^= (BusinessType == null) ? 0 : this.BusinessType.hashCode();
    h$ *= 1000003;
    h$ ^= (RequiredIdentifiers == null) ? 0 : this.RequiredIdentifiers.hashCode();
    h$ *= 1000003;
    h$ ^= (StateAid == null) ? 0 : this.StateAid.hashCode();
    h$ *= 1000003;
    h$ ^= (DelayDuration == null) ? 0 : this.DelayDuration.hashCode();
    h$ *= 1000003;
    h$ ^= (OwnerId == null) ? 0 : this.OwnerId.hashCode();
    h$ *= 1000003;
    h$ ^= (OwnerName == null) ? 0 : this.OwnerName.hashCode();
    h$ *= 1000003;
    h$ ^= (FacadeElements == null) ? 0 : this.FacadeElements.hashCode();
    h$ *= 1000003;
    h$ ^= (TransportDistanceDetails == null) ? 0 : this.TransportDistanceDetails.hashCode();
    h$ *= 1000003;
    h$ ^= (ProductPeriods == null) ? 0 : this.ProductPeriods.hashCode();
    h$ *= 1000003;
    h$ ^= (LastEntryPointName == null) ? 0 : this.LastEntryPointName.hashCode();
    h$ *= 1000003;
    h$ ^= (RemainingDeviceChange == null) ? 0 : this.RemainingDeviceChange.hashCode();
    h$ *= 1000003;
    h$ ^= (StornoDate == null) ? 0 : this.StornoDate.hashCode();
    h$ *= 1000003;
    h$ ^= (UsabilityEnd == null) ? 0 : this.UsabilityEnd.hashCode();
    // After 36 rounds of wrapping multiplication the result can be any int, negative included.
    return h$;
  }

  /**
   * Returns a Builder loaded with this object's current values through the copy constructor.
   * Setting values on it leaves this object untouched, though both share the same List and Date
   * references.
   */
  @Override
  public PurchasedProduct.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Lists every field as name=value in declaration order, separated by commas, inside
   * PurchasedProduct{...}. String concatenation prints null values as the text null, and nested
   * objects, Dates and Lists appear through their own toString. For example, an object with only
   * CartId set to c1 starts PurchasedProduct{CartId=c1, AppId=null, and so on.
   */
  @Override
  public String toString() {
    return "PurchasedProduct{"
        + "CartId=" + CartId + ", "
        + "AppId=" + AppId + ", "
        + "VendorFee=" + VendorFee + ", "
        + "PaymentId=" + PaymentId + ", "
        + "PurchaseTokenId=" + PurchaseTokenId + ", "
        + "Version=" + Version + ", "
        + "PurchaseId=" + PurchaseId + ", "
        + "TicketValidity=" + TicketValidity + ", "
        + "TicketUsageIndex=" + TicketUsageIndex + ", "
        + "ValidityStart=" + ValidityStart + ", "
        + "ValidityEnd=" + ValidityEnd + ", "
        + "PurchaseDate=" + PurchaseDate + ", "
        + "ComfortCost=" + ComfortCost + ", "
        + "Storno=" + Storno + ", "
        + "Reseller=" + Reseller + ", "
        + "CorrectedCost=" + CorrectedCost + ", "
        + "UsedToday=" + UsedToday + ", "
        + "StornoAvailable=" + StornoAvailable + ", "
        + "ProductId=" + ProductId + ", "
        + "ProductInternalId=" + ProductInternalId + ", "
        + "ProductName=" + ProductName + ", "
        + "ValidityInfo=" + ValidityInfo + ", "
        + "CostInfo=" + CostInfo + ", "
        + "BusinessType=" + BusinessType + ", "
        + "RequiredIdentifiers=" + RequiredIdentifiers + ", "
        + "StateAid=" + StateAid + ", "
        + "DelayDuration=" + DelayDuration + ", "
        + "OwnerId=" + OwnerId + ", "
        + "OwnerName=" + OwnerName + ", "
        + "FacadeElements=" + FacadeElements + ", "
        + "TransportDistanceDetails=" + TransportDistanceDetails + ", "
        + "ProductPeriods=" + ProductPeriods + ", "
        + "LastEntryPointName=" + LastEntryPointName + ", "
        + "RemainingDeviceChange=" + RemainingDeviceChange + ", "
        + "StornoDate=" + StornoDate + ", "
        + "UsabilityEnd=" + UsabilityEnd
        + "}";
  }

  /**
   * Mutable counterpart of the value class. Its 36 public fields start as null and can be set
   * through the fluent setters or assigned directly; build() is the only method here that reads
   * them all. No field is required and nothing is validated, so build() on a fresh Builder yields
   * a product with every value null.
   */
  public static class Builder extends PurchasedProduct.Builder {
    public String CartId;
    public String AppId;
    public BigDecimal VendorFee;
    public BigInteger PaymentId;
    public String PurchaseTokenId;
    public String Version;
    public String PurchaseId;
    public TicketValidity TicketValidity;
    public Integer TicketUsageIndex;
    public Date ValidityStart;
    public Date ValidityEnd;
    public Date PurchaseDate;
    public BigDecimal ComfortCost;
    public Boolean Storno;
    public String Reseller;
    public BigDecimal CorrectedCost;
    public Boolean UsedToday;
    public Boolean StornoAvailable;
    public String ProductId;
    public String ProductInternalId;
    public String ProductName;
    public ValidityInfo ValidityInfo;
    public BigDecimal CostInfo;
    public String BusinessType;
    public List<RequiredIdentifier> RequiredIdentifiers;
    public Boolean StateAid;
    public Integer DelayDuration;
    public String OwnerId;
    public String OwnerName;
    public List<FacadeElement> FacadeElements;
    public TransportDistanceDetails TransportDistanceDetails;
    public ProductPeriods ProductPeriods;
    public String LastEntryPointName;
    public Integer RemainingDeviceChange;
    public Date StornoDate;
    public Date UsabilityEnd;
    /**
     * No defaults: all 36 values stay null until a setter or a direct assignment fills them.
     */
    public Builder() {
    }
    /**
     * Copies from any PurchasedProduct by calling its accessors, so it works for implementations
     * other than this one. A null source throws NullPointerException at the first accessor call.
     * Values are copied by reference, so a List taken here is the very list the source returns.
     */
    public Builder(PurchasedProduct source) {
      this.CartId = source.CartId();
      this.AppId = source.AppId();
      this.VendorFee = source.VendorFee();
      this.PaymentId = source.PaymentId();
      this.PurchaseTokenId = source.PurchaseTokenId();
      this.Version = source.Version();
      this.PurchaseId = source.PurchaseId();
      this.TicketValidity = source.TicketValidity();
      this.TicketUsageIndex = source.TicketUsageIndex();
      this.ValidityStart = source.ValidityStart();
      this.ValidityEnd = source.ValidityEnd();
      this.PurchaseDate = source.PurchaseDate();
      this.ComfortCost = source.ComfortCost();
      this.Storno = source.Storno();
      this.Reseller = source.Reseller();
      this.CorrectedCost = source.CorrectedCost();
      this.UsedToday = source.UsedToday();
      this.StornoAvailable = source.StornoAvailable();
      this.ProductId = source.ProductId();
      this.ProductInternalId = source.ProductInternalId();
      this.ProductName = source.ProductName();
      this.ValidityInfo = source.ValidityInfo();
      this.CostInfo = source.CostInfo();
      this.BusinessType = source.BusinessType();
      this.RequiredIdentifiers = source.RequiredIdentifiers();
      this.StateAid = source.StateAid();
      this.DelayDuration = source.DelayDuration();
      this.OwnerId = source.OwnerId();
      this.OwnerName = source.OwnerName();
      this.FacadeElements = source.FacadeElements();
      this.TransportDistanceDetails = source.TransportDistanceDetails();
      this.ProductPeriods = source.ProductPeriods();
      this.LastEntryPointName = source.LastEntryPointName();
      this.RemainingDeviceChange = source.RemainingDeviceChange();
      this.StornoDate = source.StornoDate();
      this.UsabilityEnd = source.UsabilityEnd();
    }
    /**
     * Every setter stores its argument, null included, and returns this so calls can be chained,
     * as in new Builder().setCartId(a).setAppId(b).build(). Calling the same setter twice keeps
     * only the last value.
     */
    @Override
    public PurchasedProduct.Builder setAppId(@Nullable String AppId) {
      this.AppId = AppId;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setBusinessType(@Nullable String BusinessType) {
      this.BusinessType = BusinessType;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setCartId(@Nullable String CartId) {
      this.CartId = CartId;
      return this;
    }
    /**
     * The BigDecimal is kept as it is, with no rounding or change of scale. Because equals on the
     * built object compares scale, setting 5 on one builder and 5.00 on another yields unequal
     * products.
     */
    @Override
    public PurchasedProduct.Builder setComfortCost(@Nullable BigDecimal ComfortCost) {
      this.ComfortCost = ComfortCost;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setCorrectedCost(@Nullable BigDecimal CorrectedCost) {
      this.CorrectedCost = CorrectedCost;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setCostInfo(@Nullable BigDecimal CostInfo) {
      this.CostInfo = CostInfo;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setDelayDuration(@Nullable Integer DelayDuration) {
      this.DelayDuration = DelayDuration;
      return this;
    }
    /**
     * Keeps the caller's list reference without copying, and build() passes that same reference
     * on. Changes made to the list before build() therefore reach the built object's values.
     */
    @Override
    public PurchasedProduct.Builder setFacadeElements(@Nullable List<FacadeElement> FacadeElements) {
      this.FacadeElements = FacadeElements;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setLastEntryPointName(@Nullable String LastEntryPointName) {
      this.LastEntryPointName = LastEntryPointName;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setOwnerId(@Nullable String OwnerId) {
      this.OwnerId = OwnerId;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setOwnerName(@Nullable String OwnerName) {
      this.OwnerName = OwnerName;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setPaymentId(@Nullable BigInteger PaymentId) {
      this.PaymentId = PaymentId;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setProductId(@Nullable String ProductId) {
      this.ProductId = ProductId;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setProductInternalId(@Nullable String ProductInternalId) {
      this.ProductInternalId = ProductInternalId;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setProductName(@Nullable String ProductName) {
      this.ProductName = ProductName;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setProductPeriods(@Nullable ProductPeriods ProductPeriods) {
      this.ProductPeriods = ProductPeriods;
      return this;
    }
    /**
     * Stores the Date reference as given. Mutating that Date before a later build() changes the
     * value that call passes on.
     */
    @Override
    public PurchasedProduct.Builder setPurchaseDate(@Nullable Date PurchaseDate) {
      this.PurchaseDate = PurchaseDate;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setPurchaseId(@Nullable String PurchaseId) {
      this.PurchaseId = PurchaseId;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setPurchaseTokenId(@Nullable String PurchaseTokenId) {
      this.PurchaseTokenId = PurchaseTokenId;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setRemainingDeviceChange(@Nullable Integer RemainingDeviceChange) {
      this.RemainingDeviceChange = RemainingDeviceChange;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setRequiredIdentifiers(@Nullable List<RequiredIdentifier> RequiredIdentifiers) {
      this.RequiredIdentifiers = RequiredIdentifiers;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setReseller(@Nullable String Reseller) {
      this.Reseller = Reseller;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setStateAid(@Nullable Boolean StateAid) {
      this.StateAid = StateAid;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setStorno(@Nullable Boolean Storno) {
      this.Storno = Storno;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setStornoAvailable(@Nullable Boolean StornoAvailable) {
      this.StornoAvailable = StornoAvailable;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setStornoDate(@Nullable Date StornoDate) {
      this.StornoDate = StornoDate;
      return this;
    }
    /**
     * No range check: a negative or zero TicketUsageIndex is accepted like any other value, and
     * the same is true of RemainingDeviceChange and DelayDuration.
     */
    @Override
    public PurchasedProduct.Builder setTicketUsageIndex(@Nullable Integer TicketUsageIndex) {
      this.TicketUsageIndex = TicketUsageIndex;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setTicketValidity(@Nullable TicketValidity TicketValidity) {
      this.TicketValidity = TicketValidity;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setTransportDistanceDetails(@Nullable TransportDistanceDetails TransportDistanceDetails) {
      this.TransportDistanceDetails = TransportDistanceDetails;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setUsabilityEnd(@Nullable Date UsabilityEnd) {
      this.UsabilityEnd = UsabilityEnd;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setUsedToday(@Nullable Boolean UsedToday) {
      this.UsedToday = UsedToday;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setValidityEnd(@Nullable Date ValidityEnd) {
      this.ValidityEnd = ValidityEnd;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setValidityInfo(@Nullable ValidityInfo ValidityInfo) {
      this.ValidityInfo = ValidityInfo;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setValidityStart(@Nullable Date ValidityStart) {
      this.ValidityStart = ValidityStart;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setVendorFee(@Nullable BigDecimal VendorFee) {
      this.VendorFee = VendorFee;
      return this;
    }
    @Override
    public PurchasedProduct.Builder setVersion(@Nullable String Version) {
      this.Version = Version;
      return this;
    }
    /**
     * Passes the current 36 values, in the constructor's parameter order, to a new
     * AutoValue_PurchasedProduct. Each call returns a fresh object, and the builder stays usable
     * afterwards, so it can be changed and built again to make variants.
     */
    @Override
    public PurchasedProduct build() {
      // The argument order must mirror the constructor's parameter list exactly. Many adjacent
      // arguments share a type, so a misordered pair would compile and store values under the
      // wrong names.
      return new AutoValue_PurchasedProduct(
          this.CartId,
          this.AppId,
          this.VendorFee,
          this.PaymentId,
          this.PurchaseTokenId,
          this.Version,
          this.PurchaseId,
          this.TicketValidity,
          this.TicketUsageIndex,
          this.ValidityStart,
          this.ValidityEnd,
          this.PurchaseDate,
          this.ComfortCost,
          this.Storno,
          this.Reseller,
          this.CorrectedCost,
          this.UsedToday,
          this.StornoAvailable,
          this.ProductId,
          this.ProductInternalId,
          this.ProductName,
          this.ValidityInfo,
          this.CostInfo,
          this.BusinessType,
          this.RequiredIdentifiers,
          this.StateAid,
          this.DelayDuration,
          this.OwnerId,
          this.OwnerName,
          this.FacadeElements,
          this.TransportDistanceDetails,
          this.ProductPeriods,
          this.LastEntryPointName,
          this.RemainingDeviceChange,
          this.StornoDate,
          this.UsabilityEnd);
    }
  }

}

/*
 * Represents one purchase as an immutable value: a required BaseProduct plus twenty-two optional
 * attributes covering costs, identifiers, device and plate details, storno flags and dates, usage
 * counters, a TicketValidity and validity and usability dates. Callers either pass all
 * twenty-three values to the constructor in a fixed positional order, or fill the nested Builder
 * field by field and call build(). build() rejects a missing baseProduct and passes the values on
 * to AutoValue_PurchasedProduct. Accessors hand back the stored references. equals, hashCode and
 * toString each walk the same fields in declaration order, which keeps equality and hashing
 * consistent for map keys or set members.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Abstract, so the concrete type built by the Builder is AutoValue_PurchasedProduct; the
 * PurchasedProduct accessors are overridden here as plain field reads.
 */
abstract class $AutoValue_PurchasedProduct extends PurchasedProduct {

  /**
   * The only field guaranteed non-null once construction succeeds, which is why equals and
   * hashCode call its methods without a null guard.
   */
  private final BaseProduct baseProduct;

  private final String clientId;

  /**
   * BigDecimal.equals takes scale into account, so a comfortCost of 1.0 and one of 1.00 make two
   * otherwise identical purchases unequal and usually give different hashes. correctedCost behaves
   * the same way.
   */
  private final BigDecimal comfortCost;

  private final BigDecimal correctedCost;

  private final String deviceName;

  private final String lastEntryPointName;

  private final String plateNumber;

  private final Date purchaseDate;

  private final String purchaseId;

  private final String purchaseTokenId;

  /**
   * Integer rather than int, so an unknown count stays null instead of defaulting to 0;
   * ticketUsageIndex works the same way.
   */
  private final Integer remainingDeviceChange;

  private final String reseller;

  /**
   * Boolean rather than boolean gives three states (true, false and null), and equals treats null
   * as different from false. stornoAvailable and usedToday follow the same rule.
   */
  private final Boolean storno;

  private final Boolean stornoAvailable;

  private final Date stornoDate;

  private final Integer ticketUsageIndex;

  private final TicketValidity ticketValidity;

  private final Date usabilityEnd;

  private final Boolean usedToday;

  private final Date validityEnd;

  private final Date validityStart;

  private final String cartId;

  private final String paymentId;

  /**
   * Parameters are positional and several share a type: nine Strings and five Dates. Swapping two
   * of the same type still compiles but silently stores values in the wrong properties.
   */
  public $AutoValue_PurchasedProduct(
      BaseProduct baseProduct,
          @Nullable String clientId,
          @Nullable BigDecimal comfortCost,
          @Nullable BigDecimal correctedCost,
          @Nullable String deviceName,
          @Nullable String lastEntryPointName,
          @Nullable String plateNumber,
          @Nullable Date purchaseDate,
          @Nullable String purchaseId,
          @Nullable String purchaseTokenId,
          @Nullable Integer remainingDeviceChange,
          @Nullable String reseller,
          @Nullable Boolean storno,
          @Nullable Boolean stornoAvailable,
          @Nullable Date stornoDate,
          @Nullable Integer ticketUsageIndex,
          @Nullable TicketValidity ticketValidity,
          @Nullable Date usabilityEnd,
          @Nullable Boolean usedToday,
          @Nullable Date validityEnd,
          @Nullable Date validityStart,
          @Nullable String cartId,
          @Nullable String paymentId) {
    // Throws before any field is assigned, so no partly initialised instance escapes; all
    // remaining arguments are stored as given, including null.
    if (baseProduct == null) {
      throw new NullPointerException("Null baseProduct");
    }
    this.baseProduct = baseProduct;
    this.clientId = clientId;
    this.comfortCost = comfortCost;
    this.correctedCost = correctedCost;
    this.deviceName = deviceName;
    this.lastEntryPointName = lastEntryPointName;
    this.plateNumber = plateNumber;
    this.purchaseDate = purchaseDate;
    this.purchaseId = purchaseId;
    this.purchaseTokenId = purchaseTokenId;
    this.remainingDeviceChange = remainingDeviceChange;
    this.reseller = reseller;
    this.storno = storno;
    this.stornoAvailable = stornoAvailable;
    this.stornoDate = stornoDate;
    this.ticketUsageIndex = ticketUsageIndex;
    this.ticketValidity = ticketValidity;
    this.usabilityEnd = usabilityEnd;
    this.usedToday = usedToday;
    this.validityEnd = validityEnd;
    this.validityStart = validityStart;
    this.cartId = cartId;
    this.paymentId = paymentId;
  }

  @NonNull
  @Override
  public BaseProduct baseProduct() {
    return baseProduct;
  }

  @Nullable
  @Override
  public String clientId() {
    return clientId;
  }

  @Nullable
  @Override
  public BigDecimal comfortCost() {
    return comfortCost;
  }

  @Nullable
  @Override
  public BigDecimal correctedCost() {
    return correctedCost;
  }

  @Nullable
  @Override
  public String deviceName() {
    return deviceName;
  }

  @Nullable
  @Override
  public String lastEntryPointName() {
    return lastEntryPointName;
  }

  @Nullable
  @Override
  public String plateNumber() {
    return plateNumber;
  }

  @Nullable
  @Override
  public Date purchaseDate() {
    return purchaseDate;
  }

  @Nullable
  @Override
  public String purchaseId() {
    return purchaseId;
  }

  @Nullable
  @Override
  public String purchaseTokenId() {
    return purchaseTokenId;
  }

  @Nullable
  @Override
  public Integer remainingDeviceChange() {
    return remainingDeviceChange;
  }

  @Nullable
  @Override
  public String reseller() {
    return reseller;
  }

  @Nullable
  @Override
  public Boolean storno() {
    return storno;
  }

  @Nullable
  @Override
  public Boolean stornoAvailable() {
    return stornoAvailable;
  }

  @Nullable
  @Override
  public Date stornoDate() {
    return stornoDate;
  }

  @Nullable
  @Override
  public Integer ticketUsageIndex() {
    return ticketUsageIndex;
  }

  @Nullable
  @Override
  public TicketValidity ticketValidity() {
    return ticketValidity;
  }

  @Nullable
  @Override
  public Date usabilityEnd() {
    return usabilityEnd;
  }

  @Nullable
  @Override
  public Boolean usedToday() {
    return usedToday;
  }

  @Nullable
  @Override
  public Date validityEnd() {
    return validityEnd;
  }

  @Nullable
  @Override
  public Date validityStart() {
    return validityStart;
  }

  @Nullable
  @Override
  public String cartId() {
    return cartId;
  }

  @Nullable
  @Override
  public String paymentId() {
    return paymentId;
  }

  /**
   * Each field is concatenated, so null values print as "null" instead of throwing, and nested
   * objects such as baseProduct and ticketValidity appear through their own toString.
   */
  @Override
  public String toString() {
    return "PurchasedProduct{"
        + "baseProduct=" + baseProduct + ", "
        + "clientId=" + clientId + ", "
        + "comfortCost=" + comfortCost + ", "
        + "correctedCost=" + correctedCost + ", "
        + "deviceName=" + deviceName + ", "
        + "lastEntryPointName=" + lastEntryPointName + ", "
        + "plateNumber=" + plateNumber + ", "
        + "purchaseDate=" + purchaseDate + ", "
        + "purchaseId=" + purchaseId + ", "
        + "purchaseTokenId=" + purchaseTokenId + ", "
        + "remainingDeviceChange=" + remainingDeviceChange + ", "
        + "reseller=" + reseller + ", "
        + "storno=" + storno + ", "
        + "stornoAvailable=" + stornoAvailable + ", "
        + "stornoDate=" + stornoDate + ", "
        + "ticketUsageIndex=" + ticketUsageIndex + ", "
        + "ticketValidity=" + ticketValidity + ", "
        + "usabilityEnd=" + usabilityEnd + ", "
        + "usedToday=" + usedToday + ", "
        + "validityEnd=" + validityEnd + ", "
        + "validityStart=" + validityStart + ", "
        + "cartId=" + cartId + ", "
        + "paymentId=" + paymentId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PurchasedProduct) {
      PurchasedProduct that = (PurchasedProduct) o;
      // Reads the other object through its accessors, so it can equal any PurchasedProduct
      // implementation. Each nullable field matches only when both sides are null or equals holds,
      // and the && chain stops at the first mismatch.
      return this.baseProduct.equals(that.baseProduct())
          && (this.clientId == null ? that.clientId() == null : this.clientId.equals(that.clientId()))
          && (this.comfortCost == null ? that.comfortCost() == null : this.comfortCost.equals(that.comfortCost()))
          && (this.correctedCost == null ? that.correctedCost() == null : this.correctedCost.equals(that.correctedCost()))
          && (this.deviceName == null ? that.deviceName() == null : this.deviceName.equals(that.deviceName()))
          && (this.lastEntryPointName == null ? that.lastEntryPointName() == null : this.lastEntryPointName.equals(that.lastEntryPointName()))
          && (this.plateNumber == null ? that.plateNumber() == null : this.plateNumber.equals(that.plateNumber()))
          && (this.purchaseDate == null ? that.purchaseDate() == null : this.purchaseDate.equals(that.purchaseDate()))
          && (this.purchaseId == null ? that.purchaseId() == null : this.purchaseId.equals(that.purchaseId()))
          && (this.purchaseTokenId == null ? that.purchaseTokenId() == null : this.purchaseTokenId.equals(that.purchaseTokenId()))
          && (this.remainingDeviceChange == null ? that.remainingDeviceChange() == null : this.remainingDeviceChange.equals(that.remainingDeviceChange()))
          && (this.reseller == null ? that.reseller() == null : this.reseller.equals(that.reseller()))
          && (this.storno == null ? that.storno() == null : this.storno.equals(that.storno()))
          && (this.stornoAvailable == null ? that.stornoAvailable() == null : this.stornoAvailable.equals(that.stornoAvailable()))
          && (this.stornoDate == null ? that.stornoDate() == null : this.stornoDate.equals(that.stornoDate()))
          && (this.ticketUsageIndex == null ? that.ticketUsageIndex() == null : this.ticketUsageIndex.equals(that.ticketUsageIndex()))
          && (this.ticketValidity == null ? that.ticketValidity() == null : this.ticketValidity.equals(that.ticketValidity()))
          && (this.usabilityEnd == null ? that.usabilityEnd() == null : this.usabilityEnd.equals(that.usabilityEnd()))
          && (this.usedToday == null ? that.usedToday() == null : this.usedToday.equals(that.usedToday()))
          && (this.validityEnd == null ? that.validityEnd() == null : this.validityEnd.equals(that.validityEnd()))
          && (this.validityStart == null ? that.validityStart() == null : this.validityStart.equals(that.validityStart()))
          && (this.cartId == null ? that.cartId() == null : this.cartId.equals(that.cartId()))
          && (this.paymentId == null ? that.paymentId() == null : this.paymentId.equals(that.paymentId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // h starts at 1. For each field in declaration order it is multiplied by 1000003 and XORed
    // with that field's hash, or with 0 for null. After the first field h is 1000003 ^
    // baseProduct.hashCode(), and int multiplication wraps on overflow. Objects that are equal
    // field by field therefore hash alike, and any field added to equals must also be mixed in
    // here.
    int h = 1;
    h *= 1000003;
    h ^= this.baseProduct.hashCode();
    h *= 1000003;
    h ^= (clientId == null) ? 0 : this.clientId.hashCode();
    h *= 1000003;
    h ^= (comfortCost == null) ? 0 : this.comfortCost.hashCode();
    h *= 1000003;
    h ^= (correctedCost == null) ? 0 : this.correctedCost.hashCode();
    h *= 1000003;
    h ^= (deviceName == null) ? 0 : this.deviceName.hashCode();
    h *= 1000003;
    h ^= (lastEntryPointName == null) ? 0 : this.lastEntryPointName.hashCode();
    h *= 1000003;
    h ^= (plateNumber == null) ? 0 : this.plateNumber.hashCode();
    h *= 1000003;
    h ^= (purchaseDate == null) ? 0 : this.purchaseDate.hashCode();
    h *= 1000003;
    h ^= (purchaseId == null) ? 0 : this.purchaseId.hashCode();
    h *= 1000003;
    h ^= (purchaseTokenId == null) ? 0 : this.purchaseTokenId.hashCode();
    h *= 1000003;
    h ^= (remainingDeviceChange == null) ? 0 : this.remainingDeviceChange.hashCode();
    h *= 1000003;
    h ^= (reseller == null) ? 0 : this.reseller.hashCode();
    h *= 1000003;
    h ^= (storno == null) ? 0 : this.storno.hashCode();
    h *= 1000003;
    h ^= (stornoAvailable == null) ? 0 : this.stornoAvailable.hashCode();
    h *= 1000003;
    h ^= (stornoDate == null) ? 0 : this.stornoDate.hashCode();
    h *= 1000003;
    h ^= (ticketUsageIndex == null) ? 0 : this.ticketUsageIndex.hashCode();
    h *= 1000003;
    h ^= (ticketValidity == null) ? 0 : this.ticketValidity.hashCode();
    h *= 1000003;
    h ^= (usabilityEnd == null) ? 0 : this.usabilityEnd.hashCode();
    h *= 1000003;
    h ^= (usedToday == null) ? 0 : this.usedToday.hashCode();
    h *= 1000003;
    h ^= (validityEnd == null) ? 0 : this.validityEnd.hashCode();
    h *= 1000003;
    h ^= (validityStart == null) ? 0 : this.validityStart.hashCode();
    h *= 1000003;
    h ^= (cartId == null) ? 0 : this.cartId.hashCode();
    h *= 1000003;
    h ^= (paymentId == null) ? 0 : this.paymentId.hashCode();
    return h;
  }

  /**
   * Mutable accumulator with public fields that default to null, so any optional value never set
   * reaches the built object as null; each setter returns the builder for chaining.
   */
  public static class Builder extends PurchasedProduct.PurchasedProductBuilder {
    public BaseProduct baseProduct;
    public String clientId;
    public BigDecimal comfortCost;
    public BigDecimal correctedCost;
    public String deviceName;
    public String lastEntryPointName;
    public String plateNumber;
    public Date purchaseDate;
    public String purchaseId;
    public String purchaseTokenId;
    public Integer remainingDeviceChange;
    public String reseller;
    public Boolean storno;
    public Boolean stornoAvailable;
    public Date stornoDate;
    public Integer ticketUsageIndex;
    public TicketValidity ticketValidity;
    public Date usabilityEnd;
    public Boolean usedToday;
    public Date validityEnd;
    public Date validityStart;
    public String cartId;
    public String paymentId;
    @Override
    public PurchasedProduct.PurchasedProductBuilder setBaseProduct(BaseProduct baseProduct) {
      // Rejects null immediately rather than at build(). A direct assignment to the public field
      // bypasses this, and build() then catches the missing value.
      if (baseProduct == null) {
        throw new NullPointerException("Null baseProduct");
      }
      this.baseProduct = baseProduct;
      return this;
    }
    @Override
    public PurchasedProduct.PurchasedProductBuilder setClientId(@Nullable String clientId) {
      this.clientId = clientId;
      return this;
    }
    @Override
    public PurchasedProduct.PurchasedProductBuilder setComfortCost(@Nullable BigDecimal comfortCost) {
      this.comfortCost = comfortCost;
      return this;
    }
    @Override
    public PurchasedProduct.PurchasedProductBuilder setCorrectedCost(@Nullable BigDecimal correctedCost) {
      this.correctedCost = correctedCost;
      return this;
    }
    @Override
    public PurchasedProduct.PurchasedProductBuilder setDeviceName(@Nullable String deviceName) {
      this.deviceName = deviceName;
      return this;
    }
    @Override
    public PurchasedProduct.PurchasedProductBuilder setLastEntryPointName(@Nullable String lastEntryPointName) {
      this.lastEntryPointName = lastEntryPointName;
      return this;
    }
    @Override
    public PurchasedProduct.PurchasedProductBuilder setPlateNumber(@Nullable String plateNumber) {
      this.plateNumber = plateNumber;
      return this;
    }
    @Override
    public PurchasedProduct.PurchasedProductBuilder setPurchaseDate(@Nullable Date purchaseDate) {
      this.purchaseDate = purchaseDate;
      return this;
    }
    @Override
    public PurchasedProduct.PurchasedProductBuilder setPurchaseId(@Nullable String purchaseId) {
      this.purchaseId = purchaseId;
      return this;
    }
    @Override
    public PurchasedProduct.PurchasedProductBuilder setPurchaseTokenId(@Nullable String purchaseTokenId) {
      this.purchaseTokenId = purchaseTokenId;
      return this;
    }
    @Override
    public PurchasedProduct.PurchasedProductBuilder setRemainingDeviceChange(@Nullable Integer remainingDeviceChange) {
      this.remainingDeviceChange = remainingDeviceChange;
      return this;
    }
    @Override
    public PurchasedProduct.PurchasedProductBuilder setReseller(@Nullable String reseller) {
      this.reseller = reseller;
      return this;
    }
    @Override
    public PurchasedProduct.PurchasedProductBuilder setStorno(@Nullable Boolean storno) {
      this.storno = storno;
      return this;
    }
    @Override
    public PurchasedProduct.PurchasedProductBuilder setStornoAvailable(@Nullable Boolean stornoAvailable) {
      this.stornoAvailable = stornoAvailable;
      return this;
    }
    @Override
    public PurchasedProduct.PurchasedProductBuilder setStornoDate(@Nullable Date stornoDate) {
      this.stornoDate = stornoDate;
      return this;
    }
    @Override
    public PurchasedProduct.PurchasedProductBuilder setTicketUsageIndex(@Nullable Integer ticketUsageIndex) {
      this.ticketUsageIndex = ticketUsageIndex;
      return this;
    }
    @Override
    public PurchasedProduct.PurchasedProductBuilder setTicketValidity(@Nullable TicketValidity ticketValidity) {
      this.ticketValidity = ticketValidity;
      return this;
    }
    @Override
    public PurchasedProduct.PurchasedProductBuilder setUsabilityEnd(@Nullable Date usabilityEnd) {
      this.usabilityEnd = usabilityEnd;
      return this;
    }
    @Override
    public PurchasedProduct.PurchasedProductBuilder setUsedToday(@Nullable Boolean usedToday) {
      this.usedToday = usedToday;
      return this;
    }
    @Override
    public PurchasedProduct.PurchasedProductBuilder setValidityEnd(@Nullable Date validityEnd) {
      this.validityEnd = validityEnd;
      return this;
    }
    @Override
    public PurchasedProduct.PurchasedProductBuilder setValidityStart(@Nullable Date validityStart) {
      this.validityStart = validityStart;
      return this;
    }
    @Override
    public PurchasedProduct.PurchasedProductBuilder setCartId(@Nullable String cartId) {
      this.cartId = cartId;
      return this;
    }
    @Override
    public PurchasedProduct.PurchasedProductBuilder setPaymentId(@Nullable String paymentId) {
      this.paymentId = paymentId;
      return this;
    }
    @Override
    public PurchasedProduct build() {
      // Mirrors the constructor's required-property rule but reports it as IllegalStateException.
      // With baseProduct unset, the message is "Missing required properties: baseProduct".
      String missing = "";
      if (this.baseProduct == null) {
        missing += " baseProduct";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the constructor's positional order; keeping this list aligned with it is
      // what maps each builder field to the right property.
      return new AutoValue_PurchasedProduct(
          this.baseProduct,
          this.clientId,
          this.comfortCost,
          this.correctedCost,
          this.deviceName,
          this.lastEntryPointName,
          this.plateNumber,
          this.purchaseDate,
          this.purchaseId,
          this.purchaseTokenId,
          this.remainingDeviceChange,
          this.reseller,
          this.storno,
          this.stornoAvailable,
          this.stornoDate,
          this.ticketUsageIndex,
          this.ticketValidity,
          this.usabilityEnd,
          this.usedToday,
          this.validityEnd,
          this.validityStart,
          this.cartId,
          this.paymentId);
    }
  }

}

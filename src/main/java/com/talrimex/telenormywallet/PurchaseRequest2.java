/*
 * Immutable value holding what is needed to start a purchase of an available product. It holds
 * client id, product, token, pcVersion, pcUpdateTimestamp, quantity and validity start, plus an
 * optional vehicle, required identifier, transport distance details and language. The nested
 * Builder collects the values, rejecting null for required ones at set time, and build() checks
 * that every required value is present before calling the constructor. equals and hashCode cover
 * all eleven fields, with null-aware handling only for the four optional ones.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.telenor.ticketing.model.AvailableProduct;
import com.melrebex.sdk.plugin.telenor.ticketing.model.RequiredIdentifier;
import com.melrebex.sdk.plugin.telenor.ticketing.model.TransportDistanceDetails;

import java.util.Date;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Encapsulates a process transaction required when purchasing an available product
 *
 * <p>this bean includes all the necessary information for starting a transaction process so the purchase can be performed,<br/>
 * </p>
 */
public final class PurchaseRequest2 extends PurchaseRequest {

  /**
   * Required fields are non-null when built through Builder; vehicle, requiredIdentifier,
   * transportDistanceDetails and language may be null.
   */
  public final String clientId;
  public final AvailableProduct product;
  public final String token;
  public final VehicleDetails vehicle;
  public final String pcVersion;
  public final Date pcUpdateTimestamp;
  public final Integer quantity;
  public final Date validityStart;
  public final RequiredIdentifier requiredIdentifier;
  public final TransportDistanceDetails transportDistanceDetails;
  public final String language;

  @Override
  @NonNull
  public String getClientId() {
    return clientId;
  }

  @Override
  @Nullable
  public String getLanguage() {
    return language;
  }

  @Override
  @NonNull
  public Date getPcUpdateTimestamp() {
    return pcUpdateTimestamp;
  }

  @Override
  @NonNull
  public String getPcVersion() {
    return pcVersion;
  }

  /**
   * Accepts any PurchaseRequest and compares through its getters, so an instance of another
   * subclass with the same values counts as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PurchaseRequest) {
      PurchaseRequest that = (PurchaseRequest) o;
      // Required fields are dereferenced without null checks, relying on the non-null values that
      // build() guarantees.
      return (this.clientId.equals(that.getClientId()))
        && (this.product.equals(that.getProduct()))
        && (this.token.equals(that.getToken()))
        && ((this.vehicle == null) ? (that.getVehicle() == null) : this.vehicle.equals(that.getVehicle()))
        && (this.pcVersion.equals(that.getPcVersion()))
        && (this.pcUpdateTimestamp.equals(that.getPcUpdateTimestamp()))
        && (this.quantity.equals(that.getQuantity()))
        && (this.validityStart.equals(that.getValidityStart()))
        && ((this.requiredIdentifier == null) ? (that.getRequiredIdentifier() == null) : this.requiredIdentifier.equals(that.getRequiredIdentifier()))
        && ((this.transportDistanceDetails == null) ? (that.getTransportDistanceDetails() == null) : this.transportDistanceDetails.equals(that.getTransportDistanceDetails()))
        && ((this.language == null) ? (that.getLanguage() == null) : this.language.equals(that.getLanguage()));
    }
    return false;
  }

  @Override
  @NonNull
  public AvailableProduct getProduct() {
    return product;
  }

  @Override
  @NonNull
  public Integer getQuantity() {
    return quantity;
  }

  @Override
  @Nullable
  public RequiredIdentifier getRequiredIdentifier() {
    return requiredIdentifier;
  }

  /**
   * Multiply-then-XOR over every field in the same order as equals, with null optional fields
   * contributing 0. Starting from 1, the first step makes h 1000003 and XORs in clientId's hash;
   * int overflow simply wraps.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= clientId.hashCode();
    h *= 1000003;
    h ^= product.hashCode();
    h *= 1000003;
    h ^= token.hashCode();
    h *= 1000003;
    h ^= (vehicle == null) ? 0 : vehicle.hashCode();
    h *= 1000003;
    h ^= pcVersion.hashCode();
    h *= 1000003;
    h ^= pcUpdateTimestamp.hashCode();
    h *= 1000003;
    h ^= quantity.hashCode();
    h *= 1000003;
    h ^= validityStart.hashCode();
    h *= 1000003;
    h ^= (requiredIdentifier == null) ? 0 : requiredIdentifier.hashCode();
    h *= 1000003;
    h ^= (transportDistanceDetails == null) ? 0 : transportDistanceDetails.hashCode();
    h *= 1000003;
    h ^= (language == null) ? 0 : language.hashCode();
    return h;
  }

  @Override
  @NonNull
  public String getToken() {
    return token;
  }

  @Override
  @Nullable
  public TransportDistanceDetails getTransportDistanceDetails() {
    return transportDistanceDetails;
  }

  @Override
  @NonNull
  public Date getValidityStart() {
    return validityStart;
  }

  @Override
  @Nullable
  public VehicleDetails getVehicle() {
    return vehicle;
  }

  @Override
  public String toString() {
    // The label reads PurchaseRequest rather than the subclass name.
    return "PurchaseRequest{"
      + "clientId=" + clientId + ", "
      + "product=" + product + ", "
      + "token=" + token + ", "
      + "vehicle=" + vehicle + ", "
      + "pcVersion=" + pcVersion + ", "
      + "pcUpdateTimestamp=" + pcUpdateTimestamp + ", "
      + "quantity=" + quantity + ", "
      + "validityStart=" + validityStart + ", "
      + "requiredIdentifier=" + requiredIdentifier + ", "
      + "transportDistanceDetails=" + transportDistanceDetails + ", "
      + "language=" + language
      + "}";
  }

  /**
   * Assigns without validation; the non-null checks live in Builder.
   */
  public PurchaseRequest2(
    String clientId,
    AvailableProduct product, String token,
    @Nullable VehicleDetails vehicle,
    String pcVersion,
    Date pcUpdateTimestamp,
    Integer quantity,
    Date validityStart,
    @Nullable RequiredIdentifier requiredIdentifier,
    @Nullable TransportDistanceDetails transportDistanceDetails,
    @Nullable String language
  ) {
    this.clientId = clientId;
    this.product = product;
    this.token = token;
    this.vehicle = vehicle;
    this.pcVersion = pcVersion;
    this.pcUpdateTimestamp = pcUpdateTimestamp;
    this.quantity = quantity;
    this.validityStart = validityStart;
    this.requiredIdentifier = requiredIdentifier;
    this.transportDistanceDetails = transportDistanceDetails;
    this.language = language;
  }

  /**
   * Collects values one setter at a time; each setter returns the builder for chaining and can be
   * called again to overwrite an earlier value.
   */
  public static final class Builder extends PurchaseRequest.Builder {
    public String clientId;
    public AvailableProduct product;
    public String token;
    public VehicleDetails vehicle;
    public String pcVersion;
    public Date pcUpdateTimestamp;
    public Integer quantity;
    public Date validityStart;
    public RequiredIdentifier requiredIdentifier;
    public TransportDistanceDetails transportDistanceDetails;
    public String language;

    @Override
    public PurchaseRequest.Builder setClientId(String clientId) {
      // Required values are rejected at set time with a NullPointerException naming the field.
      if (clientId == null) {
        throw new NullPointerException("Null clientId");
      }
      this.clientId = clientId;
      return this;
    }

    @Override
    public PurchaseRequest.Builder setLanguage(@Nullable String language) {
      // Optional value; null is stored and means absent.
      this.language = language;
      return this;
    }

    @Override
    public PurchaseRequest.Builder setPcUpdateTimestamp(Date pcUpdateTimestamp) {
      if (pcUpdateTimestamp == null) {
        throw new NullPointerException("Null pcUpdateTimestamp");
      }
      this.pcUpdateTimestamp = pcUpdateTimestamp;
      return this;
    }

    @Override
    public PurchaseRequest.Builder setPcVersion(String pcVersion) {
      if (pcVersion == null) {
        throw new NullPointerException("Null pcVersion");
      }
      this.pcVersion = pcVersion;
      return this;
    }

    @Override
    public PurchaseRequest.Builder setProduct(AvailableProduct product) {
      if (product == null) {
        throw new NullPointerException("Null product");
      }
      this.product = product;
      return this;
    }

    @Override
    public PurchaseRequest.Builder setQuantity(Integer quantity) {
      if (quantity == null) {
        throw new NullPointerException("Null quantity");
      }
      this.quantity = quantity;
      return this;
    }

    @Override
    public PurchaseRequest.Builder setRequiredIdentifier(@Nullable RequiredIdentifier requiredIdentifier) {
      this.requiredIdentifier = requiredIdentifier;
      return this;
    }

    @Override
    public PurchaseRequest.Builder setToken(String token) {
      if (token == null) {
        throw new NullPointerException("Null token");
      }
      this.token = token;
      return this;
    }

    @Override
    public PurchaseRequest.Builder setTransportDistanceDetails(@Nullable TransportDistanceDetails transportDistanceDetails) {
      this.transportDistanceDetails = transportDistanceDetails;
      return this;
    }

    @Override
    public PurchaseRequest.Builder setValidityStart(Date validityStart) {
      if (validityStart == null) {
        throw new NullPointerException("Null validityStart");
      }
      this.validityStart = validityStart;
      return this;
    }

    @Override
    public PurchaseRequest.Builder setVehicle(@Nullable VehicleDetails vehicle) {
      this.vehicle = vehicle;
      return this;
    }

    /**
     * Names every unset required property in one message. With token and quantity never set, it
     * throws IllegalStateException "Missing required properties: token quantity". Optional fields
     * are passed through as they are.
     */
    @Override
    public PurchaseRequest build() {
      String missing = "";
      if (this.clientId == null) {
        missing += " clientId";
      }
      if (this.product == null) {
        missing += " product";
      }
      if (this.token == null) {
        missing += " token";
      }
      if (this.pcVersion == null) {
        missing += " pcVersion";
      }
      if (this.pcUpdateTimestamp == null) {
        missing += " pcUpdateTimestamp";
      }
      if (this.quantity == null) {
        missing += " quantity";
      }
      if (this.validityStart == null) {
        missing += " validityStart";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new PurchaseRequest2(
        this.clientId,
        this.product,
        this.token,
        this.vehicle,
        this.pcVersion,
        this.pcUpdateTimestamp,
        this.quantity,
        this.validityStart,
        this.requiredIdentifier,
        this.transportDistanceDetails,
        this.language);
    }
  }

}

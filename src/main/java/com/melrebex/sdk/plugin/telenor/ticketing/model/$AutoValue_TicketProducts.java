/*
 * Bundles lists of available and purchased ticket products with an update timestamp and a version
 * string into one value object whose fields cannot be reassigned. TicketProductsBuilder gathers
 * the four nullable parts through chained setters, and build passes them to an
 * AutoValue_TicketProducts constructor. Equals, hashCode and toString all use the four fields
 * together, so two objects with equal lists, time and version compare equal.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;

abstract class $AutoValue_TicketProducts extends TicketProducts {

  private final List<AvailableProduct> availableTickets;
  private final List<PurchasedProduct> purchasedTickets;
  private final Date updateTimestamp;
  private final String version;

  public $AutoValue_TicketProducts(
      @Nullable List<AvailableProduct> availableTickets,
      @Nullable List<PurchasedProduct> purchasedTickets,
      @Nullable Date updateTimestamp,
      @Nullable String version) {
    // The lists and the Date are stored as the very references passed in, not copies, so later
    // changes a caller makes to them show through the accessors and change the results of equals
    // and hashCode.
    this.availableTickets = availableTickets;
    this.purchasedTickets = purchasedTickets;
    this.updateTimestamp = updateTimestamp;
    this.version = version;
  }

  @Nullable
  @Override
  public List<AvailableProduct> availableTickets() {
    return availableTickets;
  }

  @Nullable
  @Override
  public List<PurchasedProduct> purchasedTickets() {
    return purchasedTickets;
  }

  @Nullable
  @Override
  public Date updateTimestamp() {
    return updateTimestamp;
  }

  @Nullable
  @Override
  public String version() {
    return version;
  }

  @Override
  public String toString() {
    return "TicketProducts{"
        + "availableTickets=" + availableTickets + ", "
        + "purchasedTickets=" + purchasedTickets + ", "
        + "updateTimestamp=" + updateTimestamp + ", "
        + "version=" + version
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TicketProducts) {
      TicketProducts that = (TicketProducts) o;
      // Lists compare through List.equals, which needs the same elements in the same order; Date
      // equality compares millisecond times; a null field only matches a null field.
      return ((this.availableTickets == null) ? (that.availableTickets() == null) : this.availableTickets.equals(that.availableTickets()))
           && ((this.purchasedTickets == null) ? (that.purchasedTickets() == null) : this.purchasedTickets.equals(that.purchasedTickets()))
           && ((this.updateTimestamp == null) ? (that.updateTimestamp() == null) : this.updateTimestamp.equals(that.updateTimestamp()))
           && ((this.version == null) ? (that.version() == null) : this.version.equals(that.version()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same XOR-then-multiply scheme in field order; each List hash depends on its
    // elements in order, so reordering tickets changes the hash.
    int h = 1000003;
    h ^= (availableTickets == null) ? 0 : availableTickets.hashCode();
    h *= 1000003;
    h ^= (purchasedTickets == null) ? 0 : purchasedTickets.hashCode();
    h *= 1000003;
    h ^= (updateTimestamp == null) ? 0 : updateTimestamp.hashCode();
    h *= 1000003;
    h ^= (version == null) ? 0 : version.hashCode();
    return h;
  }

  /**
   * Setters store their argument without checks and return this; fields never set reach build as
   * null, and the public fields can also be read or written directly.
   */
  public static class TicketProductsBuilder extends TicketProducts.TicketProductsBuilder {
    public List<AvailableProduct> availableTickets;
    public List<PurchasedProduct> purchasedTickets;
    public Date updateTimestamp;
    public String version;
    @Override
    public TicketProducts.TicketProductsBuilder setAvailableTickets(@Nullable List<AvailableProduct> availableTickets) {
      this.availableTickets = availableTickets;
      return this;
    }
    @Override
    public TicketProducts.TicketProductsBuilder setPurchasedTickets(@Nullable List<PurchasedProduct> purchasedTickets) {
      this.purchasedTickets = purchasedTickets;
      return this;
    }
    @Override
    public TicketProducts.TicketProductsBuilder setUpdateTimestamp(@Nullable Date updateTimestamp) {
      this.updateTimestamp = updateTimestamp;
      return this;
    }
    @Override
    public TicketProducts.TicketProductsBuilder setVersion(@Nullable String version) {
      this.version = version;
      return this;
    }
    @Override
    public TicketProducts build() {
      return new AutoValue_TicketProducts(
          this.availableTickets,
          this.purchasedTickets,
          this.updateTimestamp,
          this.version);
    }
  }

}

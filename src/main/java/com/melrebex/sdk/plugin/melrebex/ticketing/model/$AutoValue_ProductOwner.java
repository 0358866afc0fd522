/*
 * Holds an owner's id and name, both nullable, with equals, hashCode and toString based on those
 * two values. A chainable builder collects them, and its build() passes them in that order to
 * AutoValue_ProductOwner.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import androidx.annotation.Nullable;

abstract class $AutoValue_ProductOwner extends ProductOwner {

  private final String OwnerId;

  private final String OwnerName;

  public $AutoValue_ProductOwner(
      @Nullable String OwnerId,
      @Nullable String OwnerName) {
    this.OwnerId = OwnerId;
    this.OwnerName = OwnerName;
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

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ProductOwner and reads the other side through its accessors; null fails
    // instanceof and yields false.
    if (o instanceof ProductOwner) {
      ProductOwner that = (ProductOwner) o;
      return ((this.OwnerId == null) ? (that.OwnerId() == null) : this.OwnerId.equals(that.OwnerId()))
           && ((this.OwnerName == null) ? (that.OwnerName() == null) : this.OwnerName.equals(that.OwnerName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both values null: 1 * 1000003 = 1000003, XOR 0; then 1000003 * 1000003 = 1000006000009,
    // which wraps to -721379959 as an int; XOR 0 leaves -721379959.
    int h = 1;
    h *= 1000003;
    h ^= (OwnerId == null) ? 0 : this.OwnerId.hashCode();
    h *= 1000003;
    h ^= (OwnerName == null) ? 0 : this.OwnerName.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ProductOwner{"
        + "OwnerId=" + OwnerId + ", "
        + "OwnerName=" + OwnerName
        + "}";
  }

  public static class ProductOwnerBuilder extends ProductOwner.ProductOwnerBuilder {
    public String OwnerId;
    public String OwnerName;
    @Override
    public ProductOwner.ProductOwnerBuilder setOwnerId(@Nullable String OwnerId) {
      this.OwnerId = OwnerId;
      return this;
    }
    @Override
    public ProductOwner.ProductOwnerBuilder setOwnerName(@Nullable String OwnerName) {
      this.OwnerName = OwnerName;
      return this;
    }
    /**
     * Values never set stay null; the builder is not reset, so later builds reuse them.
     */
    @Override
    public ProductOwner build() {
      return new AutoValue_ProductOwner(
          this.OwnerId,
          this.OwnerName);
    }
  }

}

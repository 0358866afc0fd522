/*
 * Holds an immutable bundle of one required PurchasedProduct and six optional values: three
 * ProductSecret slots named previous, current and next, two entry-point strings and a Date. Values
 * arrive either through the constructor or through the nested Builder. The Builder's setters store
 * values until build() checks the required product and hands everything to
 * AutoValue_ProductSecrets. Accessors return the stored references unchanged. equals, hashCode and
 * toString all derive from the same seven fields, so instances with equal fields act as the same
 * key in hash-based collections.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.talrimex.telenormywallet.ProductSecret;

import java.util.Date;

/**
 * Abstract, so instances come from a concrete subclass such as AutoValue_ProductSecrets, which the
 * Builder constructs.
 */
abstract class $AutoValue_ProductSecrets extends ProductSecrets {

  private final PurchasedProduct product;

  private final ProductSecret previous;

  private final ProductSecret current;

  private final ProductSecret next;

  private final String entryPointName;

  private final String entryPointType;

  private final Date timestamp;

  public $AutoValue_ProductSecrets(
      PurchasedProduct product,
          @Nullable ProductSecret previous,
          @Nullable ProductSecret current,
          @Nullable ProductSecret next,
          @Nullable String entryPointName,
          @Nullable String entryPointType,
          @Nullable Date timestamp) {
    // product is the only argument that must be non-null; every other argument is stored as given,
    // null included, so this check is the one place a bad construction fails fast.
    if (product == null) {
      throw new NullPointerException("Null product");
    }
    this.product = product;
    this.previous = previous;
    this.current = current;
    this.next = next;
    this.entryPointName = entryPointName;
    this.entryPointType = entryPointType;
    this.timestamp = timestamp;
  }

  @NonNull
  @Override
  public PurchasedProduct product() {
    return product;
  }

  @Nullable
  @Override
  public ProductSecret previous() {
    return previous;
  }

  @Nullable
  @Override
  public ProductSecret current() {
    return current;
  }

  @Nullable
  @Override
  public ProductSecret next() {
    return next;
  }

  @Nullable
  @Override
  public String entryPointName() {
    return entryPointName;
  }

  @Nullable
  @Override
  public String entryPointType() {
    return entryPointType;
  }

  @Nullable
  @Override
  public Date timestamp() {
    return timestamp;
  }

  @Override
  public String toString() {
    // String concatenation renders a null field as "null", so toString never throws on unset
    // optional values.
    return "ProductSecrets{"
        + "product=" + product + ", "
        + "previous=" + previous + ", "
        + "current=" + current + ", "
        + "next=" + next + ", "
        + "entryPointName=" + entryPointName + ", "
        + "entryPointType=" + entryPointType + ", "
        + "timestamp=" + timestamp
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors rather than its fields, so any ProductSecrets
    // implementation with equal values matches. A nullable field matches when both sides are null
    // or when equals holds.
    if (o instanceof ProductSecrets) {
      ProductSecrets that = (ProductSecrets) o;
      return this.product.equals(that.product())
          && (this.previous == null ? that.previous() == null : this.previous.equals(that.previous()))
          && (this.current == null ? that.current() == null : this.current.equals(that.current()))
          && (this.next == null ? that.next() == null : this.next.equals(that.next()))
          && (this.entryPointName == null ? that.entryPointName() == null : this.entryPointName.equals(that.entryPointName()))
          && (this.entryPointType == null ? that.entryPointType() == null : this.entryPointType.equals(that.entryPointType()))
          && (this.timestamp == null ? that.timestamp() == null : this.timestamp.equals(that.timestamp()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // that field's hash, with null contributing 0; int overflow wraps silently. After product, for
    // example, h is 1000003 ^ product.hashCode(). Any field added to equals must also be mixed in
    // here.
    int h = 1;
    h *= 1000003;
    h ^= this.product.hashCode();
    h *= 1000003;
    h ^= (previous == null) ? 0 : this.previous.hashCode();
    h *= 1000003;
    h ^= (current == null) ? 0 : this.current.hashCode();
    h *= 1000003;
    h ^= (next == null) ? 0 : this.next.hashCode();
    h *= 1000003;
    h ^= (entryPointName == null) ? 0 : this.entryPointName.hashCode();
    h *= 1000003;
    h ^= (entryPointType == null) ? 0 : this.entryPointType.hashCode();
    h *= 1000003;
    h ^= (timestamp == null) ? 0 : this.timestamp.hashCode();
    return h;
  }

  /**
   * Mutable and unchecked until build(). Its fields are public, so values can be assigned directly
   * and skip the null check in setProduct, but build() still rejects a null product.
   */
  public static class Builder extends ProductSecrets.ProductSecretsBuilder {
    public PurchasedProduct product;
    public ProductSecret previous;
    public ProductSecret current;
    public ProductSecret next;
    public String entryPointName;
    public String entryPointType;
    public Date timestamp;
    @Override
    public ProductSecrets.ProductSecretsBuilder setProduct(PurchasedProduct product) {
      if (product == null) {
        throw new NullPointerException("Null product");
      }
      this.product = product;
      return this;
    }
    @Override
    public ProductSecrets.ProductSecretsBuilder setPrevious(@Nullable ProductSecret previous) {
      this.previous = previous;
      return this;
    }
    @Override
    public ProductSecrets.ProductSecretsBuilder setCurrent(@Nullable ProductSecret current) {
      this.current = current;
      return this;
    }
    @Override
    public ProductSecrets.ProductSecretsBuilder setNext(@Nullable ProductSecret next) {
      this.next = next;
      return this;
    }
    @Override
    public ProductSecrets.ProductSecretsBuilder setEntryPointName(@Nullable String entryPointName) {
      this.entryPointName = entryPointName;
      return this;
    }
    @Override
    public ProductSecrets.ProductSecretsBuilder setEntryPointType(@Nullable String entryPointType) {
      this.entryPointType = entryPointType;
      return this;
    }
    @Override
    public ProductSecrets.ProductSecretsBuilder setTimestamp(@Nullable Date timestamp) {
      this.timestamp = timestamp;
      return this;
    }
    @Override
    public ProductSecrets build() {
      // Collects the names of unset required properties, each with a leading space. product is the
      // only one, so an unset product throws IllegalStateException with the message "Missing
      // required properties: product".
      String missing = "";
      if (this.product == null) {
        missing += " product";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ProductSecrets(
          this.product,
          this.previous,
          this.current,
          this.next,
          this.entryPointName,
          this.entryPointType,
          this.timestamp);
    }
  }

}

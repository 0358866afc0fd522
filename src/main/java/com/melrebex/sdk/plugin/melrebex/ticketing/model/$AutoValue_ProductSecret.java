/*
 * Holds an immutable image value with a required validity window of two Date values and an
 * optional animation type, and rejects a null for any required part both here and in its builder.
 * The constructor checks and stores the fields, and the accessors, toString, equals and hashCode
 * all read those same four fields. The nested builder collects values through chained setters, and
 * build reports every missing required value at once before it constructs AutoValue_ProductSecret.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import java.util.Date;

abstract class $AutoValue_ProductSecret extends ProductSecret {

  private final String Image;
  private final Date ValidFrom;
  private final Date ValidTo;
  private final String AnimationType;

  /**
   * Required values are checked in parameter order, so if both Image and ValidTo are null the
   * exception names Image only; AnimationType may be null.
   */
  public $AutoValue_ProductSecret(
      String Image,
      Date ValidFrom,
      Date ValidTo,
      @Nullable String AnimationType) {
    if (Image == null) {
      throw new NullPointerException("Null Image");
    }
    this.Image = Image;
    if (ValidFrom == null) {
      throw new NullPointerException("Null ValidFrom");
    }
    this.ValidFrom = ValidFrom;
    if (ValidTo == null) {
      throw new NullPointerException("Null ValidTo");
    }
    this.ValidTo = ValidTo;
    this.AnimationType = AnimationType;
  }

  @Override
  @Nullable
  public String AnimationType() {
    return AnimationType;
  }

  @NonNull
  @Override
  public String Image() {
    return Image;
  }

  @NonNull
  @Override
  public Date ValidFrom() {
    return ValidFrom;
  }

  @NonNull
  @Override
  public Date ValidTo() {
    return ValidTo;
  }

  @Override
  public String toString() {
    return "ProductSecret{"
        + "Image=" + Image + ", "
        + "ValidFrom=" + ValidFrom + ", "
        + "ValidTo=" + ValidTo + ", "
        + "AnimationType=" + AnimationType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ProductSecret qualifies, not just this class, because the other side is read through its
    // accessors; a null AnimationType equals only another null.
    if (o instanceof ProductSecret) {
      ProductSecret that = (ProductSecret) o;
      return (this.Image.equals(that.Image()))
           && (this.ValidFrom.equals(that.ValidFrom()))
           && (this.ValidTo.equals(that.ValidTo()))
           && (this.AnimationType == null ? that.AnimationType() == null : this.AnimationType.equals(that.AnimationType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in the field hash, so
    // field order changes the result; a null AnimationType adds 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.Image.hashCode();
    h$ *= 1000003;
    h$ ^= this.ValidFrom.hashCode();
    h$ *= 1000003;
    h$ ^= this.ValidTo.hashCode();
    h$ *= 1000003;
    h$ ^= (AnimationType == null) ? 0 : this.AnimationType.hashCode();
    return h$;
  }

  /**
   * The fields are public, so a caller can assign them without the null checks in the setters;
   * build still checks them.
   */
  public static class ProductSecretBuilder extends ProductSecret.ProductSecretBuilder {
    public String Image;
    public Date ValidFrom;
    public Date ValidTo;
    public String AnimationType;
    public ProductSecretBuilder() {
    }
    @Override
    public ProductSecret.ProductSecretBuilder setImage(String Image) {
      if (Image == null) {
        throw new NullPointerException("Null Image");
      }
      this.Image = Image;
      return this;
    }
    @Override
    public ProductSecret.ProductSecretBuilder setValidFrom(Date ValidFrom) {
      if (ValidFrom == null) {
        throw new NullPointerException("Null ValidFrom");
      }
      this.ValidFrom = ValidFrom;
      return this;
    }
    @Override
    public ProductSecret.ProductSecretBuilder setValidTo(Date ValidTo) {
      if (ValidTo == null) {
        throw new NullPointerException("Null ValidTo");
      }
      this.ValidTo = ValidTo;
      return this;
    }
    @Override
    public ProductSecret.ProductSecretBuilder setAnimationType(@Nullable String AnimationType) {
      this.AnimationType = AnimationType;
      return this;
    }
    @Override
    public ProductSecret build() {
      // Each missing name is appended with a leading space, so with only Image set the message
      // reads "Missing required properties: ValidFrom ValidTo".
      String missing = "";
      if (this.Image == null) {
        missing += " Image";
      }
      if (this.ValidFrom == null) {
        missing += " ValidFrom";
      }
      if (this.ValidTo == null) {
        missing += " ValidTo";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ProductSecret(
          this.Image,
          this.ValidFrom,
          this.ValidTo,
          this.AnimationType);
    }
  }

}

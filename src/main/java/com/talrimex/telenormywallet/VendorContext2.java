/*
 * Holds ten final values: four required ones (vendorId, language, count and offset) and six that
 * may be null. The constructor rejects null for the required four, and the getters return the
 * stored fields unchanged. equals compares against any TransactionDetail through its getters, and
 * hashCode mixes the same ten fields in the same order, so equal objects hash alike. The nested
 * Builder gathers values through setters that return the builder itself. build() reports every
 * unset required field at once before it constructs an AutoValue_VendorContext2.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.melrebex.ticketing.model.FixType;
import com.melrebex.sdk.plugin.melrebex.ticketing.model.TransLocality;

import java.util.Date;

public abstract class VendorContext2 extends RelatedTagAdapters.TransactionDetail {

  /**
   * This field and the three below it are required, so their getters never return null.
   */
  public final Integer vendorId;

  public final String language;

  public final Integer count;

  public final Integer offset;

  /**
   * This field and the five after it may be null and are stored exactly as passed.
   */
  public final String cityId;

  public final FixType fixType;

  public final String ownerId;

  public final String productId;

  public final Date lastCatalogUpdateTimestamp;

  public final TransLocality transLocality;

  public VendorContext2(
      Integer vendorId,
      String language,
      Integer count,
      Integer offset,
      @NullableValue String cityId,
      @NullableValue FixType fixType,
      @NullableValue String ownerId,
      @NullableValue String productId,
      @NullableValue Date lastCatalogUpdateTimestamp,
      @NullableValue TransLocality transLocality) {
    // Checks run in parameter order, so the first null decides the message: if vendorId and
    // language are both null, the exception says "Null VendorId".
    if (vendorId == null) {
      throw new NullPointerException("Null VendorId");
    }
    this.vendorId = vendorId;
    if (language == null) {
      throw new NullPointerException("Null Language");
    }
    this.language = language;
    if (count == null) {
      throw new NullPointerException("Null Count");
    }
    this.count = count;
    if (offset == null) {
      throw new NullPointerException("Null Offset");
    }
    this.offset = offset;
    this.cityId = cityId;
    this.fixType = fixType;
    this.ownerId = ownerId;
    this.productId = productId;
    // The Date is kept by reference, so a caller that later changes its own Date object also
    // changes what this object reports and how it hashes.
    this.lastCatalogUpdateTimestamp = lastCatalogUpdateTimestamp;
    this.transLocality = transLocality;
  }

  @Override
  @NullableValue
  public String getCityId() {
    return cityId;
  }

  @Override
  @NonNullValue
  public Integer getCount() {
    return count;
  }

  @Override
  @NullableValue
  public FixType getFixType() {
    return fixType;
  }

  @Override
  @NonNullValue
  public String getLanguage() {
    return language;
  }

  @Override
  @NullableValue
  public Date getLastCatalogUpdateTimestamp() {
    return lastCatalogUpdateTimestamp;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TransactionDetail can match, not only this class, because every comparison goes through
    // the other object's getters rather than its fields.
    if (o instanceof RelatedTagAdapters.TransactionDetail) {
      RelatedTagAdapters.TransactionDetail that = (RelatedTagAdapters.TransactionDetail) o;
      // The required fields are known to be non-null here and are compared directly; each nullable
      // field counts two nulls as equal and a null against a value as unequal.
      return this.vendorId.equals(that.getVendorId())
          && this.language.equals(that.getLanguage())
          && this.count.equals(that.getCount())
          && this.offset.equals(that.getOffset())
          && (this.cityId == null ? that.getCityId() == null : this.cityId.equals(that.getCityId()))
          && (this.fixType == null ? that.getFixType() == null : this.fixType.equals(that.getFixType()))
          && (this.ownerId == null ? that.getOwnerId() == null : this.ownerId.equals(that.getOwnerId()))
          && (this.productId == null ? that.getProductId() == null : this.productId.equals(that.getProductId()))
          && (this.lastCatalogUpdateTimestamp == null
              ? that.getLastCatalogUpdateTimestamp() == null
              : this.lastCatalogUpdateTimestamp.equals(that.getLastCatalogUpdateTimestamp()))
          && (this.transLocality == null
              ? that.getTransLocality() == null
              : this.transLocality.equals(that.getTransLocality()));
    }
    return false;
  }

  @Override
  @NonNullValue
  public Integer getOffset() {
    return offset;
  }

  @Override
  @NullableValue
  public String getOwnerId() {
    return ownerId;
  }

  @Override
  @NullableValue
  public String getProductId() {
    return productId;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field multiplies h by 1000003 and then XORs in that field's hash, with
    // int overflow wrapping silently. For example, vendorId 5 gives 1000003 XOR 5 = 1000006 after
    // the first field.
    int h = 1;
    h *= 1000003;
    h ^= vendorId.hashCode();
    h *= 1000003;
    h ^= language.hashCode();
    h *= 1000003;
    h ^= count.hashCode();
    h *= 1000003;
    h ^= offset.hashCode();
    h *= 1000003;
    // Null maps to 0 so that two nulls, which equals treats as matching, also contribute the same
    // hash.
    h ^= (cityId == null) ? 0 : cityId.hashCode();
    h *= 1000003;
    h ^= (fixType == null) ? 0 : fixType.hashCode();
    h *= 1000003;
    h ^= (ownerId == null) ? 0 : ownerId.hashCode();
    h *= 1000003;
    h ^= (productId == null) ? 0 : productId.hashCode();
    h *= 1000003;
    h ^= (lastCatalogUpdateTimestamp == null) ? 0 : lastCatalogUpdateTimestamp.hashCode();
    h *= 1000003;
    h ^= (transLocality == null) ? 0 : transLocality.hashCode();
    return h;
  }

  @Override
  @NullableValue
  public TransLocality getTransLocality() {
    return transLocality;
  }

  @Override
  @NonNullValue
  public Integer getVendorId() {
    return vendorId;
  }

  @Override
  public String toString() {
    // A null optional field prints as the text "null".
    return "Context{"
        + "VendorId=" + vendorId + ", "
        + "Language=" + language + ", "
        + "Count=" + count + ", "
        + "Offset=" + offset + ", "
        + "CityId=" + cityId + ", "
        + "FixType=" + fixType + ", "
        + "OwnerId=" + ownerId + ", "
        + "ProductId=" + productId + ", "
        + "LastCatalogUpdateTimestamp=" + lastCatalogUpdateTimestamp + ", "
        + "TransLocality=" + transLocality
        + "}";
  }

  /**
   * Fields are public and mutable, and nothing checks them as a whole until build(). The nullable
   * setters accept null, which clears a value that was set earlier.
   */
  public static class Builder extends RelatedTagAdapters.TransactionDetail.TransactionDetailBuilder {

    public Integer vendorId;

    public String language;

    public Integer count;

    public Integer offset;

    public String cityId;

    public FixType fixType;

    public String ownerId;

    public String productId;

    public Date lastCatalogUpdateTimestamp;

    public TransLocality transLocality;

    @Override
    public RelatedTagAdapters.TransactionDetail.TransactionDetailBuilder setCityId(@NullableValue String cityId) {
      this.cityId = cityId;
      return this;
    }

    @Override
    public RelatedTagAdapters.TransactionDetail.TransactionDetailBuilder setCount(Integer count) {
      // Required setters reject null immediately. A required field can therefore stay null only if
      // its setter is never called or the public field is written directly.
      if (count == null) {
        throw new NullPointerException("Null Count");
      }
      this.count = count;
      return this;
    }

    @Override
    public RelatedTagAdapters.TransactionDetail.TransactionDetailBuilder setFixType(@NullableValue FixType fixType) {
      this.fixType = fixType;
      return this;
    }

    @Override
    public RelatedTagAdapters.TransactionDetail.TransactionDetailBuilder setLanguage(String language) {
      if (language == null) {
        throw new NullPointerException("Null Language");
      }
      this.language = language;
      return this;
    }

    @Override
    public RelatedTagAdapters.TransactionDetail.TransactionDetailBuilder setLastCatalogUpdateTimestamp(
        @NullableValue Date lastCatalogUpdateTimestamp) {
      this.lastCatalogUpdateTimestamp = lastCatalogUpdateTimestamp;
      return this;
    }

    @Override
    public RelatedTagAdapters.TransactionDetail.TransactionDetailBuilder setOffset(Integer offset) {
      if (offset == null) {
        throw new NullPointerException("Null Offset");
      }
      this.offset = offset;
      return this;
    }

    @Override
    public RelatedTagAdapters.TransactionDetail.TransactionDetailBuilder setOwnerId(@NullableValue String ownerId) {
      this.ownerId = ownerId;
      return this;
    }

    @Override
    public RelatedTagAdapters.TransactionDetail.TransactionDetailBuilder setProductId(@NullableValue String productId) {
      this.productId = productId;
      return this;
    }

    @Override
    public RelatedTagAdapters.TransactionDetail.TransactionDetailBuilder setTransLocality(
        @NullableValue TransLocality transLocality) {
      this.transLocality = transLocality;
      return this;
    }

    @Override
    public RelatedTagAdapters.TransactionDetail.TransactionDetailBuilder setVendorId(Integer vendorId) {
      if (vendorId == null) {
        throw new NullPointerException("Null VendorId");
      }
      this.vendorId = vendorId;
      return this;
    }

    @Override
    public RelatedTagAdapters.TransactionDetail build() {
      // Collect the names of all required properties that were not set
      String missing = "";
      if (this.vendorId == null) {
        missing += " VendorId";
      }
      if (this.language == null) {
        missing += " Language";
      }
      if (this.count == null) {
        missing += " Count";
      }
      if (this.offset == null) {
        missing += " Offset";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // build() reads the builder's current values each time, so calling it again after more
      // setter calls yields a separate object that reflects the changes.
      return new AutoValue_VendorContext2(
          this.vendorId,
          this.language,
          this.count,
          this.offset,
          this.cityId,
          this.fixType,
          this.ownerId,
          this.productId,
          this.lastCatalogUpdateTimestamp,
          this.transLocality);
    }
  }
}

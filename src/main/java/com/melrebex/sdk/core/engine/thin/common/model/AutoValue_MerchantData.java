/*
 * Holds optional merchant and terminal names and numeric ids in an immutable value, produced by
 * the nested Builder. The Builder takes any combination of values, null included, and build copies
 * them into a new instance. equals and hashCode use all four fields, so two instances with the
 * same names and ids are interchangeable as map keys or set members.
 */
package com.melrebex.sdk.core.engine.thin.common.model;

import androidx.annotation.Nullable;

final class AutoValue_MerchantData extends MerchantData {

  private final String merchantName;

  private final Long merchantId;

  private final String terminalName;

  private final Long terminalId;

  /**
   * Private and called only from Builder.build. It does no checks, so any mix of null and non-null
   * values is accepted.
   */
  private AutoValue_MerchantData(
      @Nullable String merchantName,
      @Nullable Long merchantId,
      @Nullable String terminalName,
      @Nullable Long terminalId) {
    this.merchantName = merchantName;
    this.merchantId = merchantId;
    this.terminalName = terminalName;
    this.terminalId = terminalId;
  }

  @Nullable
  @Override
  public String getMerchantName() {
    return merchantName;
  }

  @Nullable
  @Override
  public Long getMerchantId() {
    return merchantId;
  }

  @Nullable
  @Override
  public String getTerminalName() {
    return terminalName;
  }

  @Nullable
  @Override
  public Long getTerminalId() {
    return terminalId;
  }

  /**
   * Null fields appear as the text "null", for example merchantId=null, because string
   * concatenation converts null references that way.
   */
  @Override
  public String toString() {
    return "MerchantData{"
        + "merchantName=" + merchantName + ", "
        + "merchantId=" + merchantId + ", "
        + "terminalName=" + terminalName + ", "
        + "terminalId=" + terminalId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MerchantData) {
      MerchantData that = (MerchantData) o;
      // Each field matches when both sides are null or when equals holds. Ids compare with
      // Long.equals, which needs the same numeric value. The other object is read through
      // MerchantData getters, so any MerchantData implementation can compare equal.
      return ((this.merchantName == null) ? (that.getMerchantName() == null) : this.merchantName.equals(that.getMerchantName()))
          && ((this.merchantId == null) ? (that.getMerchantId() == null) : this.merchantId.equals(that.getMerchantId()))
          && ((this.terminalName == null) ? (that.getTerminalName() == null) : this.terminalName.equals(that.getTerminalName()))
          && ((this.terminalId == null) ? (that.getTerminalId() == null) : this.terminalId.equals(that.getTerminalId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in order: multiply by 1000003, then XOR that field's hash, with null
    // counting as 0. With all four fields null, no XOR changes anything, so the result is 1000003
    // to the fourth power wrapped to 32 bits. This keeps hashCode consistent with equals, because
    // equal field values always yield equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (merchantName == null) ? 0 : this.merchantName.hashCode();
    h *= 1000003;
    h ^= (merchantId == null) ? 0 : this.merchantId.hashCode();
    h *= 1000003;
    h ^= (terminalName == null) ? 0 : this.terminalName.hashCode();
    h *= 1000003;
    h ^= (terminalId == null) ? 0 : this.terminalId.hashCode();
    return h;
  }

  /**
   * Setters store values unchecked and return the builder, so calls can be chained in any order
   * and a setter can be left out, which leaves that field null.
   */
  public static final class Builder extends MerchantData.MerchantDataBuilder {
    public String merchantName;

    public Long merchantId;

    public String terminalName;

    public Long terminalId;

    @Override
    public MerchantDataBuilder setMerchantName(@Nullable  String merchantName) {
      this.merchantName = merchantName;
      return this;
    }

    @Override
    public MerchantDataBuilder setMerchantId(@Nullable  Long merchantId) {
      this.merchantId = merchantId;
      return this;
    }

    @Override
    public MerchantDataBuilder setTerminalName(@Nullable  String terminalName) {
      this.terminalName = terminalName;
      return this;
    }

    @Override
    public MerchantDataBuilder setTerminalId(@Nullable  Long terminalId) {
      this.terminalId = terminalId;
      return this;
    }

    @Override
    public MerchantData build() {
      // Takes a snapshot of the four fields. Later changes to the builder do not reach instances
      // it has already returned.
      return new AutoValue_MerchantData(
          this.merchantName,
          this.merchantId,
          this.terminalName,
          this.terminalId);
    }
  }

}

/*
 * Holds four optional client identifiers in an immutable value, created through the nested
 * Builder. The Builder gathers values in mutable fields, and build copies them into a new
 * instance. Equality and hashing cover all four fields and treat null as an ordinary value.
 */
package com.melrebex.sdk.core.engine.thin.common.model;

import androidx.annotation.Nullable;

final class AutoValue_Client extends Client {

  private final Integer mpiId;

  private final String msisdn;

  private final String mpId;

  private final Integer appTypeId;

  /**
   * Private and without checks: only Builder.build calls it, and any field may be null.
   */
  private AutoValue_Client(
      @Nullable Integer mpiId,
      @Nullable String msisdn,
      @Nullable String mpId,
      @Nullable Integer appTypeId) {
    this.mpiId = mpiId;
    this.msisdn = msisdn;
    this.mpId = mpId;
    this.appTypeId = appTypeId;
  }

  @Nullable
  @Override
  public Integer getMpiId() {
    return mpiId;
  }

  @Nullable
  @Override
  public String getMsisdn() {
    return msisdn;
  }

  @Nullable
  @Override
  public String getMpId() {
    return mpId;
  }

  @Nullable
  @Override
  public Integer getAppTypeId() {
    return appTypeId;
  }

  @Override
  public String toString() {
    return "Client{"
        + "mpiId=" + mpiId + ", "
        + "msisdn=" + msisdn + ", "
        + "mpId=" + mpId + ", "
        + "appTypeId=" + appTypeId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Client) {
      Client that = (Client) o;
      // A null field equals only a null field. The other object is read through its getters and
      // only needs to be a Client, so a different Client subclass holding the same four values
      // compares equal.
      return ((this.mpiId == null) ? (that.getMpiId() == null) : this.mpiId.equals(that.getMpiId()))
          && ((this.msisdn == null) ? (that.getMsisdn() == null) : this.msisdn.equals(that.getMsisdn()))
          && ((this.mpId == null) ? (that.getMpId() == null) : this.mpId.equals(that.getMpId()))
          && ((this.appTypeId == null) ? (that.getAppTypeId() == null) : this.appTypeId.equals(that.getAppTypeId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in that
    // field's hash, using 0 for null. Int overflow wraps. Because of the fixed order, moving a
    // value from one field to another changes the result.
    int h = 1;
    h *= 1000003;
    h ^= (mpiId == null) ? 0 : this.mpiId.hashCode();
    h *= 1000003;
    h ^= (msisdn == null) ? 0 : this.msisdn.hashCode();
    h *= 1000003;
    h ^= (mpId == null) ? 0 : this.mpId.hashCode();
    h *= 1000003;
    h ^= (appTypeId == null) ? 0 : this.appTypeId.hashCode();
    return h;
  }

  /**
   * No setter is required, and each setter returns the builder for chaining. The same builder can
   * call build repeatedly, and each call makes a new instance from the values it holds at that
   * moment.
   */
  public static final class Builder extends Client.ClientBuilder {
    public Integer mpiId;

    public String msisdn;

    public String mpId;

    public Integer appTypeId;

    @Override
    public ClientBuilder setMpiId(@Nullable Integer mpiId) {
      this.mpiId = mpiId;
      return this;
    }

    @Override
    public ClientBuilder setMsisdn(@Nullable String msisdn) {
      this.msisdn = msisdn;
      return this;
    }

    @Override
    public ClientBuilder setMpId(@Nullable String mpId) {
      this.mpId = mpId;
      return this;
    }

    @Override
    public ClientBuilder setAppTypeId(@Nullable Integer appTypeId) {
      this.appTypeId = appTypeId;
      return this;
    }

    @Override
    public Client build() {
      // Copies the current field values, so setter calls made after build do not change an
      // instance already built.
      return new AutoValue_Client(
          this.mpiId,
          this.msisdn,
          this.mpId,
          this.appTypeId);
    }
  }

}

/*
 * Carries three nullable strings, an identifier's id, name and value, as a value whose equality,
 * hash and string form cover all three. Callers fill a RequiredIdentifierBuilder with chained
 * setters and call build, which passes the builder's current fields to an
 * AutoValue_RequiredIdentifier constructor in id, name, value order; any field never set stays
 * null.
 */
package com.melrebex.sdk.plugin.telenor.ticketing.model;

import androidx.annotation.Nullable;

abstract class $AutoValue_RequiredIdentifier extends RequiredIdentifier {

  private final String identifierId;
  private final String identifierName;
  private final String identifierValue;

  public $AutoValue_RequiredIdentifier(
      @Nullable String identifierId,
      @Nullable String identifierName,
      @Nullable String identifierValue) {
    this.identifierId = identifierId;
    this.identifierName = identifierName;
    this.identifierValue = identifierValue;
  }

  @Nullable
  @Override
  public String identifierId() {
    return identifierId;
  }

  @Nullable
  @Override
  public String identifierName() {
    return identifierName;
  }

  @Nullable
  @Override
  public String identifierValue() {
    return identifierValue;
  }

  @Override
  public String toString() {
    return "RequiredIdentifier{"
        + "identifierId=" + identifierId + ", "
        + "identifierName=" + identifierName + ", "
        + "identifierValue=" + identifierValue
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RequiredIdentifier) {
      RequiredIdentifier that = (RequiredIdentifier) o;
      // Matches any RequiredIdentifier, reading the other side through its accessors; two nulls
      // count as equal, and the && chain stops at the first field that differs.
      return ((this.identifierId == null) ? (that.identifierId() == null) : this.identifierId.equals(that.identifierId()))
           && ((this.identifierName == null) ? (that.identifierName() == null) : this.identifierName.equals(that.identifierName()))
           && ((this.identifierValue == null) ? (that.identifierValue() == null) : this.identifierValue.equals(that.identifierValue()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in declaration order: XOR in one hash, then multiply by 1000003 before the
    // next, so swapping the id and name values usually changes the result; int overflow wraps.
    int h = 1000003;
    h ^= (identifierId == null) ? 0 : identifierId.hashCode();
    h *= 1000003;
    h ^= (identifierName == null) ? 0 : identifierName.hashCode();
    h *= 1000003;
    h ^= (identifierValue == null) ? 0 : identifierValue.hashCode();
    return h;
  }

  /**
   * Each setter returns the same builder for chaining; the builder can be reused, and each build
   * makes a new value from whatever the fields hold at that moment.
   */
  public static class RequiredIdentifierBuilder extends RequiredIdentifier.RequiredIdentifierBuilder {
    public String identifierId;
    public String identifierName;
    public String identifierValue;
    @Override
    public RequiredIdentifier.RequiredIdentifierBuilder setIdentifierId(@Nullable String identifierId) {
      this.identifierId = identifierId;
      return this;
    }
    @Override
    public RequiredIdentifier.RequiredIdentifierBuilder setIdentifierName(@Nullable String identifierName) {
      this.identifierName = identifierName;
      return this;
    }
    @Override
    public RequiredIdentifier.RequiredIdentifierBuilder setIdentifierValue(@Nullable String identifierValue) {
      this.identifierValue = identifierValue;
      return this;
    }
    @Override
    public RequiredIdentifier build() {
      return new AutoValue_RequiredIdentifier(
          this.identifierId,
          this.identifierName,
          this.identifierValue);
    }
  }

}

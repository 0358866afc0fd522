/*
 * Holds three optional strings, an id, a name and a value, as one immutable value with equality
 * over all three. Instances come from the builder, which can be fresh or seeded from an existing
 * value through toBuilder, so a copy with one field changed is made by calling toBuilder, one
 * setter, then build. No field is validated, and nulls pass through everywhere.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import androidx.annotation.Nullable;

abstract class $AutoValue_RequiredIdentifier extends RequiredIdentifier {

  private final String IdentifierId;
  private final String IdentifierName;
  private final String IdentifierValue;

  public $AutoValue_RequiredIdentifier(
      @Nullable String IdentifierId,
      @Nullable String IdentifierName,
      @Nullable String IdentifierValue) {
    this.IdentifierId = IdentifierId;
    this.IdentifierName = IdentifierName;
    this.IdentifierValue = IdentifierValue;
  }

  @Nullable
  @Override
  public String IdentifierId() {
    return IdentifierId;
  }

  @Nullable
  @Override
  public String IdentifierName() {
    return IdentifierName;
  }

  @Nullable
  @Override
  public String IdentifierValue() {
    return IdentifierValue;
  }

  @Override
  public String toString() {
    return "RequiredIdentifier{"
        + "IdentifierId=" + IdentifierId + ", "
        + "IdentifierName=" + IdentifierName + ", "
        + "IdentifierValue=" + IdentifierValue
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RequiredIdentifier) {
      RequiredIdentifier that = (RequiredIdentifier) o;
      // Each field is compared null-safely through the other object's accessors, so any
      // RequiredIdentifier with the same three strings, or the same nulls, is equal.
      return (this.IdentifierId == null ? that.IdentifierId() == null : this.IdentifierId.equals(that.IdentifierId()))
           && (this.IdentifierName == null ? that.IdentifierName() == null : this.IdentifierName.equals(that.IdentifierName()))
           && (this.IdentifierValue == null ? that.IdentifierValue() == null : this.IdentifierValue.equals(that.IdentifierValue()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in the order id, name, value by multiplying by 1000003 before each XOR; a
    // null field contributes 0 but still shifts the running value.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (IdentifierId == null) ? 0 : this.IdentifierId.hashCode();
    h$ *= 1000003;
    h$ ^= (IdentifierName == null) ? 0 : this.IdentifierName.hashCode();
    h$ *= 1000003;
    h$ ^= (IdentifierValue == null) ? 0 : this.IdentifierValue.hashCode();
    return h$;
  }

  @Override
  public RequiredIdentifier.Builder toBuilder() {
    return new RequiredIdentifierBuilder(this);
  }

  public static class RequiredIdentifierBuilder extends RequiredIdentifier.Builder {
    public String IdentifierId;
    public String IdentifierName;
    public String IdentifierValue;
    public RequiredIdentifierBuilder() {
    }
    /**
     * Private, so it is reached only through toBuilder; it copies all three values, so build with
     * no further setter calls yields an equal object.
     */
    private RequiredIdentifierBuilder(RequiredIdentifier source) {
      this.IdentifierId = source.IdentifierId();
      this.IdentifierName = source.IdentifierName();
      this.IdentifierValue = source.IdentifierValue();
    }
    @Override
    public RequiredIdentifier.Builder setIdentifierId(@Nullable String IdentifierId) {
      this.IdentifierId = IdentifierId;
      return this;
    }
    @Override
    public RequiredIdentifier.Builder setIdentifierName(@Nullable String IdentifierName) {
      this.IdentifierName = IdentifierName;
      return this;
    }
    @Override
    public RequiredIdentifier.Builder setIdentifierValue(@Nullable String IdentifierValue) {
      this.IdentifierValue = IdentifierValue;
      return this;
    }
    @Override
    public RequiredIdentifier build() {
      return new AutoValue_RequiredIdentifier(
          this.IdentifierId,
          this.IdentifierName,
          this.IdentifierValue);
    }
  }

}

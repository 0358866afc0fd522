/*
 * Immutable value holding what a quick checkout token request needs: a session key, a sender
 * payment instrument, an MPin and optional MsSrvOption limits. It exposes them through the
 * SessionCredentials getters under other names (getCredential, getCertificate, getMpin,
 * getSignature). The nested Builder fills the fields in and checks that the three required ones
 * are present before building. equals, hashCode and toString are written by hand over all four
 * fields.
 */
package com.melrebex.sdk.core.impl;

import com.melrebex.sdk.core.common.mpin.MPin;
import com.talrimex.telenormywallet.MsSrvOption;
import com.talrimex.telenormywallet.MsSrvSession;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.talrimex.telenormywallet.SenderPaymentInstrument;

public final class CreateQuickCheckoutTokenRequest extends SessionCredentials {
  public final MsSrvSession keyId;
  public final SenderPaymentInstrument paymentInstrument;
  public final MPin mPin;
  public final MsSrvOption properties;

  @Override
  @NonNull
  public MsSrvSession getCredential() {
    return keyId;
  }

  @Override
  @NonNull
  public SenderPaymentInstrument getCertificate() {
    return paymentInstrument;
  }

  @Override
  @NonNull
  public MPin getMpin() {
    return mPin;
  }

  @Override
  @Nullable
  public MsSrvOption getSignature() {
    return properties;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality is by value against any SessionCredentials, read through its getters, so an
    // instance of another subclass holding equal values also compares equal; properties may be
    // null on both sides.
    if (o instanceof SessionCredentials) {
      final SessionCredentials that = (SessionCredentials) o;
      return this.keyId.equals(that.getCredential())
          && this.paymentInstrument.equals(that.getCertificate())
          && this.mPin.equals(that.getMpin())
          && (this.properties == null ? that.getSignature() == null : this.properties.equals(
          that.getSignature()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in each field with an xor followed by a multiply by 1000003; a null properties
    // contributes 0.
    int h = 1000003;
    h ^= keyId.hashCode();
    h *= 1000003;
    h ^= paymentInstrument.hashCode();
    h *= 1000003;
    h ^= mPin.hashCode();
    h *= 1000003;
    h ^= (properties == null) ? 0 : properties.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CreateQuickCheckoutTokenRequest{"
        + "keyId=" + keyId + ", "
        + "paymentInstrument=" + paymentInstrument + ", "
        + "mPin=" + mPin + ", "
        + "properties=" + properties
        + "}";
  }

  /**
   * Stores its arguments as given; only the Builder rejects nulls for the three required fields.
   */
  public CreateQuickCheckoutTokenRequest(
      MsSrvSession keyId,
      SenderPaymentInstrument paymentInstrument,
      MPin mPin,
      @Nullable MsSrvOption properties) {
    this.keyId = keyId;
    this.paymentInstrument = paymentInstrument;
    this.mPin = mPin;
    this.properties = properties;
  }

  public static final class Builder extends SessionCredentials.Builder {
    public MsSrvSession keyId;
    public SenderPaymentInstrument paymentInstrument;
    public MPin mPin;
    public MsSrvOption properties;

    @Override
    public SessionCredentials.Builder withMpin(MPin mPin) {
      // Required fields fail fast on null here at the setter, before build is reached.
      if (mPin == null) {
        throw new NullPointerException("Null mPin");
      }
      this.mPin = mPin;
      return this;
    }

    @Override
    public SessionCredentials.Builder withCertificate(
        SenderPaymentInstrument paymentInstrument) {
      if (paymentInstrument == null) {
        throw new NullPointerException("Null paymentInstrument");
      }
      this.paymentInstrument = paymentInstrument;
      return this;
    }

    @Override
    public SessionCredentials.Builder withCredential(MsSrvSession keyId) {
      if (keyId == null) {
        throw new NullPointerException("Null keyId");
      }
      this.keyId = keyId;
      return this;
    }

    /**
     * properties is optional, so null is accepted here, and the field stays null if this setter is
     * never called.
     */
    @Override
    public SessionCredentials.Builder withSignature(
        @Nullable MsSrvOption properties) {
      this.properties = properties;
      return this;
    }

    @Override
    public SessionCredentials build() {
      // Collects the name of each unset required field so that one exception reports all of them;
      // with only mPin unset, for example, the message is "Missing required properties: mPin".
      String missing = "";
      if (keyId == null) {
        missing += " keyId";
      }
      if (paymentInstrument == null) {
        missing += " paymentInstrument";
      }
      if (mPin == null) {
        missing += " mPin";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new CreateQuickCheckoutTokenRequest(
          this.keyId,
          this.paymentInstrument,
          this.mPin,
          this.properties);
    }
  }
}

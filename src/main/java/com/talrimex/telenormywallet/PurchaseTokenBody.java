/*
 * Immutable request body holding a required purchase token id, with value equality and a builder
 * that rejects a missing id.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.NonNull;

public abstract class PurchaseTokenBody extends RequestToken.RequestBody {

  public PurchaseTokenBody(final String purchaseTokenId) {
    if (purchaseTokenId == null) {
      throw new NullPointerException("Null PurchaseTokenId");
    }
    this.purchaseTokenId = purchaseTokenId;
  }

  public final String purchaseTokenId;

  @Override
  @NonNull
  public String getPurchaseTokenId() {
    return purchaseTokenId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any RequestBody with an equal token id counts as equal, whatever its concrete class.
    if (o instanceof RequestToken.RequestBody) {
      RequestToken.RequestBody that = (RequestToken.RequestBody) o;
      return this.purchaseTokenId.equals(that.getPurchaseTokenId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // For example, an id whose hashCode is 0 gives 1000003.
    h ^= purchaseTokenId.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Body{"
        + "PurchaseTokenId=" + purchaseTokenId
        + "}";
  }

  public static class PurchaseTokenBodyBuilder extends RequestToken.RequestBody.Builder {
    public String purchaseTokenId;
    @Override
    public RequestToken.RequestBody.Builder purchaseTokenId(String purchaseTokenId) {
      if (purchaseTokenId == null) {
        throw new NullPointerException("Null PurchaseTokenId");
      }
      this.purchaseTokenId = purchaseTokenId;
      return this;
    }

    @Override
    public RequestToken.RequestBody build() {
      // Names of unset required properties collect here; with the id unset the message reads
      // Missing required properties: PurchaseTokenId.
      String missing = "";
      if (this.purchaseTokenId == null) {
        missing += " PurchaseTokenId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The built object is a RenewProductTokenBody, not this class.
      return new RenewProductTokenBody(this.purchaseTokenId);
    }
  }

}

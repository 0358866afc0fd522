/*
 * Immutable request value holding a client id, a purchased product and an optional language, plus
 * a Builder that enforces the two required fields. Builder setters reject a null clientId or
 * product at once, and build() lists every required field still unset before creating the
 * instance. equals accepts any GetPurchasedProductRequest and compares through its getters, and
 * hashCode combines the same three fields, so equal requests hash alike.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.plugin.telenor.ticketing.model.PurchasedProduct;

public final class GetPurchasedProductRequest2 extends GetPurchasedProductRequest {

  public final String clientId;
  public final PurchasedProduct product;
  public final String language;

  /**
   * Performs no null checks itself: clientId and product must be non-null because equals and
   * hashCode call methods on them, while language may be null.
   */
  public GetPurchasedProductRequest2(
      String clientId,
      PurchasedProduct product,
      @MaybeNull String language) {
    this.clientId = clientId;
    this.product = product;
    this.language = language;
  }

  @NonNullable
  @Override
  public String getClientId() {
    return clientId;
  }

  @MaybeNull
  @Override
  public String getLanguage() {
    return language;
  }

  @NonNullable
  @Override
  public PurchasedProduct getProduct() {
    return product;
  }

  @Override
  public String toString() {
    return "GetPurchasedProductRequest{"
        + "clientId=" + clientId + ", "
        + "product=" + product + ", "
        + "language=" + language
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparing through the base type's getters lets a different implementation with the same
    // three values count as equal.
    if (o instanceof GetPurchasedProductRequest) {
      GetPurchasedProductRequest that = (GetPurchasedProductRequest) o;
      return (this.clientId.equals(that.getClientId()))
          && (this.product.equals(that.getProduct()))
          && ((this.language == null) ? (that.getLanguage() == null) : this.language.equals(that.getLanguage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= clientId.hashCode();
    h$ *= 1000003;
    h$ ^= product.hashCode();
    h$ *= 1000003;
    // A null language contributes 0, matching equals, where two null languages are equal.
    h$ ^= (language == null) ? 0 : language.hashCode();
    return h$;
  }

  public static final class Builder extends GetPurchasedProductRequest.Builder {
    public String clientId;
    public PurchasedProduct product;
    public String language;
    @Override
    public GetPurchasedProductRequest.Builder setClientId(String clientId) {
      if (clientId == null) {
        throw new NullPointerException("Null clientId");
      }
      this.clientId = clientId;
      return this;
    }
    @Override
    public GetPurchasedProductRequest.Builder setProduct(PurchasedProduct product) {
      if (product == null) {
        throw new NullPointerException("Null product");
      }
      this.product = product;
      return this;
    }
    @Override
    public GetPurchasedProductRequest.Builder setLanguage(@MaybeNull String language) {
      this.language = language;
      return this;
    }
    @Override
    public GetPurchasedProductRequest build() {
      // Names accumulate so one exception reports every gap, e.g. with neither field set the
      // message ends with clientId product.
      String missing = "";
      if (this.clientId == null) {
        missing += " clientId";
      }
      if (this.product == null) {
        missing += " product";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new GetPurchasedProductRequest2(
          this.clientId,
          this.product,
          this.language);
    }
  }

}

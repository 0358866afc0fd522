/*
 * Adds a card type and a maximum length to a request builder, and its setters return this cast to
 * T so that chained calls keep the subclass type.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.impl.RequestBuilder;

public abstract class CardInfoBuilder<T> extends RequestBuilder<T> {

  public static final String UNKNOWN_BRAND = "Unknown";
  public static final String AMEX_BRAND = "AmEx";
  public static final String MAESTRO_BRAND = "Maestro";
  public static final String MASTERCARD_BRAND = "MasterCard";
  public static final String VISA_BRAND = "Visa";

  public int cardType;
  public int maxLength;

  /**
   * The unchecked cast is only sound when T is the concrete subclass itself.
   */
  public T setCardType(int type) {
    cardType = type;
    return (T) this;
  }

  public int getCardType() {
    return cardType;
  }

  public T setMaxLength(int length) {
    maxLength = length;
    return (T) this;
  }

  public int getMaxLength() {
    return maxLength;
  }
}

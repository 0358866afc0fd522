/*
 * Enum of three fixed kinds, with a lookup that returns null instead of throwing for unknown
 * names.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

public enum FixType {
  ENTRY_PRODUCT, PUBLIC_TRANSPORT, PROTECTED_ZONE_PRODUCT;

  /**
   * valueOf is exact and case-sensitive, and it throws for an unknown name or for null. Both
   * exceptions are caught, so getValue("entry_product") and getValue(null) each return null.
   */
  public static FixType getValue(String value) {
    try {
      return FixType.valueOf(value);
    } catch (Exception e) {

    }
    return null;
  }
}

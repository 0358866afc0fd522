package com.melrebex.app.sendmoney.model;

/**
 * The money-send billing address that BillingAddressRepository keeps as JSON (Gson). No caller in
 * the first commit reads or sets a field of it.
 */
public class BillingAddress {
}

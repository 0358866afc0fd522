package com.melrebex.sdk.core.engine.thin.tmoney.model;

/**
 * The kind of identity document whose value a PurchaseRequest3 carries. Written with only what
 * its caller uses (the type name); the first commit names none of its values.
 */
public enum IdType {
}

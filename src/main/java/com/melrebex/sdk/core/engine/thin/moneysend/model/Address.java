package com.melrebex.sdk.core.engine.thin.moneysend.model;

import java.io.Serializable;

/**
 * A money-send participant's postal address, as MastercardMoneySendPersonalData holds it.
 */
public class Address implements Serializable {
}

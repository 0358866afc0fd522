/*
 * Empty abstract serializable type; only its subclasses can be instantiated.
 */
package com.melrebex.sdk.core.engine.thin.moneysend.model;

import java.io.Serializable;

public abstract class MoneySendParticipantAddress implements Serializable {
}

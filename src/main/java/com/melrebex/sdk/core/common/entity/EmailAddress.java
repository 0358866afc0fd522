package com.melrebex.sdk.core.common.entity;

import java.io.Serializable;

/**
 * A money-send participant's e-mail address, as MastercardMoneySendPersonalData holds it.
 */
public class EmailAddress implements Serializable {
}

package com.talrimex.telenormywallet;

/**
 * A constraint on how a payment may be paid (e.g. which payment instrument may be selected).
 */
public abstract class PaymentConstraint {
}

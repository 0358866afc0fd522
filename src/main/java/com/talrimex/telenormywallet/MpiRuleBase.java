package com.talrimex.telenormywallet;

/**
 * One payment rule of a PaymentRules/RuleSet element (its xsi:type tells the kind); the parsers
 * keep only the kinds they know.
 */
public abstract class MpiRuleBase {
}

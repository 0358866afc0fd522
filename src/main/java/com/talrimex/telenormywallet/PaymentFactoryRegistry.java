package com.talrimex.telenormywallet;

import java.util.HashMap;
import java.util.Map;

/**
 * The payment mapper (PaymentFactory) of each stored payment type (PaymentInput.type), for
 * MoneySendPaymentHandler.toPayment. The payment module registers its mappers by type; a type with
 * none gives null (toPayment then fails naming the type).
 */
public final class PaymentFactoryRegistry {
    public static final Map<String, PaymentFactory> factories = new HashMap<>();

    /**
     * A second register for the same type replaces the first mapper.
     */
    public static synchronized void register(String type, PaymentFactory factory) {
        factories.put(type, factory);
    }

    /**
     * Returns null for a type nothing registered. The lock is the class, shared with register.
     */
    public static synchronized PaymentFactory forType(String type) {
        return factories.get(type);
    }
}

package com.talrimex.telenormywallet;

/**
 * The single instance that ResponseResolver loads with its class.
 */
public final class ResolverSingleton {
    public static final ResolverSingleton INSTANCE = new ResolverSingleton();

    /**
     * Private so that INSTANCE, created when the class loads, stays the only instance.
     */
    private ResolverSingleton() {
    }
}

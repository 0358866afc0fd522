package com.talrimex.telenormywallet;

/**
 * The configuration an {@link Initializer} applies. Callers hold no settings in it yet.
 */
public final class InitializationConfig {
}

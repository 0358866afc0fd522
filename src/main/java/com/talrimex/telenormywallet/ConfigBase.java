package com.talrimex.telenormywallet;

/**
 * Base of a service answer that carries a result code; 0 means success.
 */
public abstract class ConfigBase {
    /**
     * Stored as given. Callers decide success by comparing with 0.
     */
    public final int result;

    public ConfigBase(int result) {
        this.result = result;
    }
}

package com.talrimex.telenormywallet;

/**
 * Told of a value that arrived under a key (ValueWaiter waits for one key).
 */
public interface ValueListener {
    /**
     * The key is passed along with the value, so one listener can tell apart values for different
     * keys.
     */
    void onValue(String key, String value);
}

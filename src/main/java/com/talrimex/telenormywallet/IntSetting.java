package com.talrimex.telenormywallet;

/**
 * A setting holding one int value.
 */
public class IntSetting {
    /**
     * Fixed at construction, so a changed setting needs a new instance.
     */
    public final int value;

    public IntSetting(int value) {
        this.value = value;
    }
}

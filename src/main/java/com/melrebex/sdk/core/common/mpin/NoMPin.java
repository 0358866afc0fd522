/*
 * Represents the absence of a PIN: getPinHash always returns null.
 */
package com.melrebex.sdk.core.common.mpin;

public class NoMPin extends MPin {
    static final long serialVersionUID = 6744792329624676730L;

    @Override
    public byte[] getPinHash() {
        return null;
    }

}

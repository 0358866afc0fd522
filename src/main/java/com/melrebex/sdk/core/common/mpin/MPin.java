/*
 * Base for PIN forms; each subclass decides how getPinHash produces its bytes.
 */
package com.melrebex.sdk.core.common.mpin;

import java.io.Serializable;

public abstract class MPin implements Serializable {
    public abstract byte[] getPinHash();
}

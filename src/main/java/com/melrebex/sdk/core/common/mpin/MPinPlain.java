/*
 * Keeps a text PIN and hashes it on demand.
 */
package com.melrebex.sdk.core.common.mpin;

import com.talrimex.telenormywallet.MelrebexUtils;
import com.talrimex.telenormywallet.Hasher;

public class MPinPlain extends MPin {
    static final long serialVersionUID = 9188243822700272932L;
    private String pin;

    public MPinPlain(String pin) {
        this.pin = pin;
    }

    @Override
    public byte[] getPinHash() {
        // Each call encodes the PIN as UTF-8 and hashes it with a fresh Hasher.
        return new Hasher().hash(MelrebexUtils.utf8Bytes(pin));
    }

}

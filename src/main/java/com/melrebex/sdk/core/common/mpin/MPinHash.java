/*
 * Wraps supplied PIN bytes and returns them as the hash without hashing them again.
 */
package com.melrebex.sdk.core.common.mpin;

import com.talrimex.telenormywallet.MelrebexUtils;

public class MPinHash extends MPin {
    static final long serialVersionUID = 4281147536094719066L;
    private byte[] hash;

    public MPinHash(byte[] mPinBytes) {
        hash = MelrebexUtils.decode(MelrebexUtils.encode(mPinBytes));
    }

    @Override
    public byte[] getPinHash() {
        // Returns the stored array itself, so callers share it.
        return hash;
    }
}

/*
 * Bundle keys prefixed with the interface's full name, plus callbacks for an MPIN result and a
 * confirmation.
 */
package com.talrimex.telenormywallet;

import android.os.Bundle;

public interface MPinCallback {

    public static final String MPIN_HASH = MPinCallback.class.getName() + ".MPinHash";
    public static final String NEW_MPIN_HASH = MPinCallback.class.getName() + ".NewMPinHash";

    /**
     * Passes the MPIN result bundle.
     */
    void onMPinResult(Bundle mPinHash);

    void onMPinConfirmed();
}

package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;

/**
 * An open login session as the modules see it: the MPIN it holds.
 */
public interface SessionView {
    /** The given PIN, or the session's cached one when null is given. */
    MPin resolvePin(MPin pin);

    /**
     * The PIN the session holds now, with no caller-supplied PIN taking precedence.
     */
    MPin currentPin();
}

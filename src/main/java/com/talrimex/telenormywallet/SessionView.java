package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;

/**
 * An open login session as the modules see it: the MPIN it holds and the activation of a new one.
 */
public interface SessionView {
    /** The given PIN, or the session's cached one when null is given. */
    MPin resolvePin(MPin pin);

    MPin currentPin();

    boolean isNullState();

    Void activatePin(MPin pin) throws Exception;
}

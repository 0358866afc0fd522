/*
 * Declares operations to verify an MPin for an account option, list account options, and fetch a
 * session by UUID. Each operation may throw Exception.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;

import java.util.List;
import java.util.UUID;
import androidx.annotation.NonNull;

public interface MPinService {
    /**
     * Set once, when the interface is initialized, from defaultClassName.
     */
    String className = defaultClassName();


    @NonNull
    NormalizedText verifyMPin(int signatureId, MPin mpin, MsSrvOption option) throws Exception;

    @NonNull
    List<MsSrvOption> listAccounts() throws Exception;

    @NonNull
    MPinSession fetchSession(UUID identifier) throws Exception;


    static String defaultClassName() {
        return "com.talrimex.telenormywallet.ll0";
    }
}

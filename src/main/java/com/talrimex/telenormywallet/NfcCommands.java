package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

/**
 * The NFC module CorePackage registers under NfcModuleNames.NAME: starts the digitization of a
 * bank card and changes a digitized card's NFC lifecycle; each returns the CmnId of the process it
 * started.
 */
public interface NfcCommands {
    /**
     * Both calls return only the started process's id, not its outcome.
     */
    CmnId startDigitalization(BankCardDigitizationRequest request) throws Exception;

    CmnId changeCardLifecycle(ChangeLifecycleRequest request) throws Exception;
}

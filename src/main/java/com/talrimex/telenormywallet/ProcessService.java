package com.talrimex.telenormywallet;

import com.melrebex.sdk.api.AppSdkException;
import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;

/**
 * The app's lookup of thin-client processes by id (the graph's ProcessService; ProcessServiceWrapper
 * implements it over the SDK's "ProcessProviderModule").
 */
public interface ProcessService {
    /**
     * Failures are declared only as AppSdkException, unlike the plain Exception of
     * ProcessProvider.
     */
    ThinClientProcess getProcess(CmnId id) throws AppSdkException;
}

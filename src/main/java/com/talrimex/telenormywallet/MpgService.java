package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;
import com.melrebex.sdk.core.engine.thin.common.processes.ThinClientProcess;
import com.melrebex.sdk.core.impl.RegisterMsisdnRequest;

/**
 * The payment gateway (MPG) behind MobCom, as XmlResponseParsers implements it. Only the operations
 * callers use so far; the payment and card operations of its other callers are to be added here.
 */
public interface MpgService {
    RegisterMsisdnResponse registerMsisdn(RegisterMsisdnRequest request, String serviceId) throws Exception;

    RemoveMsisdnResponse removeMsisdn(String serviceId) throws Exception;

    /** The thin-client processes the filter selects, each parsed by the lookup's parser for its type. */
    <T extends ThinClientProcess> ProcessListResult<T> startThinClientRequest(DateRangeFilter request, ProcessHandlerLookup handler) throws Exception;

    /** The thin-client process with this id. */
    <T extends ThinClientProcess> ProcessListResult<T> startThinClientProcess(CmnId id, ProcessHandlerLookup handler) throws Exception;
}

package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.CmnId;

import org.w3c.dom.Element;

/**
 * Reads a command's reply (result and CmnId, as AccountDetailsCommand does): a nonzero result
 * throws as every gateway result does; otherwise the CmnId of the started process.
 */
public class CmnIdResponseHandler implements QueryClient.ElementParser<CmnId> {
    @Override
    public CmnId parse(Element element) throws Exception {
        CmnIdWrapper response = AccountDetailsCommand.parseResult(element);
        // Checked before reading the CmnId, so a failed reply throws instead of returning an id.
        CpcMessageForwarder.checkStatusCode(response);
        return response.getCmnId();
    }
}

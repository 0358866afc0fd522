package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.product.model.CallProductProviderResponse;

import org.w3c.dom.Element;

/**
 * Reads the answer to a CallProductProviderCommand as it stands: its result and CmnId, either
 * of which may be missing (the response holds the result for the caller to judge).
 */
public class CallProductProviderResponseParser implements QueryClient.ElementParser<CallProductProviderResponse> {
    /**
     * The parser uses the shared default lookup, and every instance reads elements the same way.
     */
    public static final XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;

    @Override
    public CallProductProviderResponse parse(Element element) throws Exception {
        // XML names are case-sensitive, so the children must be exactly "result" and "CmnId". A
        // missing child is passed on as the helper returns it.
        return new CallProductProviderResponse(xmlHelper.getChildInteger(element, "result"), xmlHelper.getChildText(element, "CmnId"));
    }
}

/*
 * Wraps the sender's payment instrument in a CardStatusQuery element, sends it through
 * buildSecuredRequest with the request's MPIN, parses the result and CmnId, and passes the parsed
 * response to checkStatusCode before returning it.
 */
package com.talrimex.telenormywallet;

import java.util.concurrent.Callable;

import org.w3c.dom.Element;

/**
 * Queries the status of a payment instrument's card, signed with the MPIN.
 */
public class CardStatusCommand implements Callable<CmnIdResult> {
    /**
     * Also forms the request name once Request is appended: CardStatusQueryRequest.
     */
    public static final String XML_TAG = "CardStatusQuery";
    public final CpcMessageForwarder client;
    public final CardStatusRequest request;

    public CardStatusCommand(CpcMessageForwarder client, CardStatusRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public CmnIdResult call() throws Exception {
        return execute();
    }

    public CmnIdResult execute() throws Exception {
        // Only the instrument goes into the body, under the MoneySender role; no command metadata
        // is appended.
        String body = new XmlBuilder().openTag(XML_TAG)
                .appendRaw(MpgCommandXml.instrument("MoneySender", request.instrument))
                .closeTag().toString();
        CmnIdResult response = parseResult(client.buildSecuredRequest(XML_TAG + "Request", body, request.mPin, null));
        CpcMessageForwarder.checkStatusCode(response);
        return response;
    }

    public static CmnIdResult parseResult(Element response) throws Exception {
        return new CmnIdResult(MpgCommandXml.result(response), MpgCommandXml.cmnId(response));
    }
}

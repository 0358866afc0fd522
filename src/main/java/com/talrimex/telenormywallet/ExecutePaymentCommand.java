/*
 * Builds the ExecutePaymentCommand XML from the process CmnId and the payer instrument. It sends
 * this as a secured request signed with the MPIN, then parses the result code and checks it before
 * returning. call() lets the command run on an executor.
 */
package com.talrimex.telenormywallet;

import java.util.concurrent.Callable;

import org.w3c.dom.Element;

/**
 * Executes a payment process from a payment instrument, signed with the MPIN.
 */
public class ExecutePaymentCommand implements Callable<ExecutePaymentResponse> {
    public static final String XML_TAG = "ExecutePaymentCommand";
    public final CpcMessageForwarder client;
    public final ExecutePaymentRequest request;

    public ExecutePaymentCommand(CpcMessageForwarder client, ExecutePaymentRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public ExecutePaymentResponse call() throws Exception {
        return execute();
    }

    public ExecutePaymentResponse execute() throws Exception {
        // The CmnId text is escaped, while the instrument fragment is appended raw exactly as
        // MpgCommandXml produces it.
        String body = new XmlBuilder().openTag(XML_TAG)
                .openTag("CmnId").appendEscaped(request.cmnId.asString()).closeTag()
                .appendRaw(MpgCommandXml.instrument("Payer", request.instrument))
                .closeTag().toString();
        // The request name is the tag plus "Request", which gives "ExecutePaymentCommandRequest".
        ExecutePaymentResponse response = parseResult(client.buildSecuredRequest(XML_TAG + "Request", body, request.mPin, null));
        // The parsed response is returned only after checkStatusCode has accepted its result code.
        CpcMessageForwarder.checkStatusCode(response);
        return response;
    }

    public static ExecutePaymentResponse parseResult(Element response) throws Exception {
        return new ExecutePaymentResponse(MpgCommandXml.result(response));
    }
}

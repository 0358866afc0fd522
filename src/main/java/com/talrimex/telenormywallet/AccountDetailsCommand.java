/*
 * Registers a session with the gateway. The body holds only the command metadata built from the
 * request's UUID. It is sent as a plain query request with no MPIN, and the reply is parsed into a
 * result code and the gateway's CmnId. checkStatusCode runs before the result is returned.
 */
package com.talrimex.telenormywallet;

import java.util.concurrent.Callable;

import org.w3c.dom.Element;

/**
 * Registers a session under its id; the reply carries the CmnId the gateway gives it.
 */
public class AccountDetailsCommand implements Callable<CmnIdWrapper> {
    public static final String XML_TAG = "SessionRegistrationCommand";
    public final CpcMessageForwarder client;
    public final SessionRegistration request;

    public AccountDetailsCommand(CpcMessageForwarder client, SessionRegistration request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public CmnIdWrapper call() throws Exception {
        return execute();
    }

    public CmnIdWrapper execute() throws Exception {
        String body = new XmlBuilder().openTag(XML_TAG)
                .appendRaw(MpgCommandXml.commandMetaData(request.uuid.toString()))
                .closeTag().toString();
        // Goes through buildQueryRequest rather than a secured request, so no MPIN is needed; the
        // message name is "SessionRegistrationCommandRequest".
        CmnIdWrapper response = parseResult(client.buildQueryRequest(XML_TAG + "Request", body, null));
        CpcMessageForwarder.checkStatusCode(response);
        return response;
    }

    public static CmnIdWrapper parseResult(Element response) throws Exception {
        // Pairs the result code with the CmnId the gateway assigned, which identifies the
        // registered session from then on.
        return new CmnIdWrapper(MpgCommandXml.result(response), MpgCommandXml.cmnId(response));
    }
}

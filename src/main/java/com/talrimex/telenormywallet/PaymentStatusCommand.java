/*
 * Builds the ActionCommand XML from an ActionRequest and sends it as "ActionCommandRequest"
 * through the CpcMessageForwarder. The reply's result is turned into an IntegerConfig. call() runs
 * the same work, so the command can also be handed to an executor.
 */
package com.talrimex.telenormywallet;

import java.util.concurrent.Callable;

import org.w3c.dom.Element;

/**
 * Sends an action on a process (EngineMessenger: message, ack, notice): its CmnId, the three
 * details, the payload (Base64) and the command id.
 */
public class PaymentStatusCommand implements Callable<IntegerConfig> {
    public static final String XML_TAG = "ActionCommand";
    public final CpcMessageForwarder client;
    public final ActionRequest request;

    public PaymentStatusCommand(CpcMessageForwarder client, ActionRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public IntegerConfig call() throws Exception {
        return execute();
    }

    public IntegerConfig execute() throws Exception {
        // The elements go out in a fixed order: CmnId, Primary, Secondary, Tertiary, then Payload.
        // A null payload passes a null string to tagString instead of encoding anything. The
        // command metadata carrying the request's uuid is appended raw, unescaped, after the
        // fields.
        String body = new XmlBuilder().openTag(XML_TAG)
                .openTag("CmnId").appendEscaped(request.cmnId.asString()).closeTag()
                .tagString("Primary", request.details.primary)
                .tagString("Secondary", request.details.secondary)
                .tagString("Tertiary", request.details.tertiary)
                .tagString("Payload", request.payload == null ? null : Base64Encoder.encodeBase64(request.payload.data))
                .appendRaw(MpgCommandXml.commandMetaData(request.uuid.toString()))
                .closeTag().toString();
        IntegerConfig response = parseResult(client.buildQueryRequest(XML_TAG + "Request", body, null));
        // The parsed response is returned only after checkStatusCode has examined it, so the
        // caller sees a result only if that check completes normally.
        CpcMessageForwarder.checkStatusCode(response);
        return response;
    }

    public static IntegerConfig parseResult(Element response) throws Exception {
        return new IntegerConfig(MpgCommandXml.result(response));
    }
}

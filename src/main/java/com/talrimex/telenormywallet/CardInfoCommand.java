/*
 * Builds the money-send start command's XML from the request, sends it through buildQueryRequest,
 * parses the result and CmnId, and passes the parsed response to checkStatusCode before returning
 * it; call() only delegates to execute(), so the command can run as a Callable.
 */
package com.talrimex.telenormywallet;

import java.util.concurrent.Callable;

import org.w3c.dom.Element;

/**
 * Starts a money send to a participant address; the receiver chooses the payment instrument.
 */
public class CardInfoCommand implements Callable<CardInfoResponse> {
    /**
     * The element name also forms the request name once Request is appended.
     */
    public static final String XML_TAG = "MastercardMoneySendMpiToMpiSendStartCommand";
    public final CpcMessageForwarder client;
    public final MoneySendRequest2 request;

    public CardInfoCommand(CpcMessageForwarder client, MoneySendRequest2 request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public CardInfoResponse call() throws Exception {
        return execute();
    }

    public CardInfoResponse execute() throws Exception {
        // Order inside the element: transfer details, the receiver's address, then the command
        // metadata built from the request's reference.
        String body = new XmlBuilder().openTag(XML_TAG)
                .appendRaw(MpgCommandXml.transferDetails(request.amount, request.message))
                .appendRaw(MpgCommandXml.address("MoneyReceiver", request.participantAddress))
                .appendRaw(MpgCommandXml.commandMetaData(request.reference))
                .closeTag().toString();
        CardInfoResponse response = parseResult(client.buildQueryRequest(XML_TAG + "Request", body, null));
        CpcMessageForwarder.checkStatusCode(response);
        return response;
    }

    public static CardInfoResponse parseResult(Element response) throws Exception {
        return new CardInfoResponse(MpgCommandXml.result(response), MpgCommandXml.cmnId(response));
    }
}

/*
 * Runs one own-MPI-to-own-MPI send start as a Callable. execute assembles the body from
 * MpgCommandXml pieces and sends it through the CpcMessageForwarder as a secured request carrying
 * the request's MPIN. It then parses the reply element into a MoneySendStartResponse and hands
 * that to CpcMessageForwarder.checkStatusCode before returning it.
 */
package com.talrimex.telenormywallet;

import java.util.concurrent.Callable;

import org.w3c.dom.Element;

/**
 * Starts a money send between two of the user's own payment instruments, signed with the MPIN.
 */
public class MoneySendToOwnMpiCommand implements Callable<MoneySendStartResponse> {
    /**
     * The tag is both the body's root element and, with "Request" appended, the message name given
     * to buildSecuredRequest.
     */
    public static final String XML_TAG = "MastercardMoneySendMpiToOwnMpiSendStartCommand";
    public final CpcMessageForwarder client;
    public final MoneySendToOwnMpiRequest request;

    public MoneySendToOwnMpiCommand(CpcMessageForwarder client, MoneySendToOwnMpiRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public MoneySendStartResponse call() throws Exception {
        // call only delegates, so the command can be submitted to an executor; exceptions from
        // execute surface through the Future.
        return execute();
    }

    public MoneySendStartResponse execute() throws Exception {
        // The child order is TransferDetails, MoneySender, MoneyReceiver, CommandMetaData. A null
        // senderPi or receiverPi makes MpgCommandXml.instrument return "", so that participant is
        // simply absent from the body.
        String body = new XmlBuilder().openTag(XML_TAG)
                .appendRaw(MpgCommandXml.transferDetails(request.amount, request.description))
                .appendRaw(MpgCommandXml.instrument("MoneySender", request.senderPi))
                .appendRaw(MpgCommandXml.instrument("MoneyReceiver", request.receiverPi))
                .appendRaw(MpgCommandXml.commandMetaData(request.commandId))
                .closeTag().toString();
        MoneySendStartResponse response = parseResult(client.buildSecuredRequest(XML_TAG + "Request", body, request.mPin, null));
        CpcMessageForwarder.checkStatusCode(response);
        return response;
    }

    public static MoneySendStartResponse parseResult(Element response) throws Exception {
        // The result is read from the "result" child, while a missing CmnId yields a null cmnId
        // through MpgCommandXml.cmnId.
        return new MoneySendStartResponse(MpgCommandXml.result(response), MpgCommandXml.cmnId(response));
    }
}

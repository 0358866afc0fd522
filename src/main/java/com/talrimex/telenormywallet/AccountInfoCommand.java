/*
 * Starts a money send from a payment instrument to a bank card. execute writes the amount and
 * description, the sender instrument, the receiving card's number and owner name, and the command
 * metadata, then sends it as a secured request signed with the MPIN. The reply gives a result code
 * and the CmnId of the started transfer. checkStatusCode fails the call if the status is not
 * accepted.
 */
package com.talrimex.telenormywallet;

import java.util.concurrent.Callable;

import org.w3c.dom.Element;

/**
 * Starts a money send from a payment instrument to a bank card, signed with the MPIN.
 */
public class AccountInfoCommand implements Callable<IdHolder> {
    public static final String XML_TAG = "MastercardMoneySendMpiToBankCardSendStartCommand";
    public final CpcMessageForwarder client;
    public final MastercardMoneySendStartCommandRequest request;

    public AccountInfoCommand(CpcMessageForwarder client, MastercardMoneySendStartCommandRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public IdHolder call() throws Exception {
        return execute();
    }

    public IdHolder execute() throws Exception {
        // The element order is transfer details, sender, receiver, metadata. Each openTag needs a
        // matching closeTag: the first three closeTag calls close BankCard, PaymentInstrument and
        // MoneyReceiver, and the last one closes the root tag.
        String body = new XmlBuilder().openTag(XML_TAG)
                .appendRaw(MpgCommandXml.transferDetails(request.amount, request.description))
                .appendRaw(MpgCommandXml.instrument("MoneySender", request.senderPi))
                .openTag("MoneyReceiver").openTag("PaymentInstrument").openTag("BankCard")
                .openTag("CardNumber").appendEscaped(request.receiverInfo.getBankCardNumber()).closeTag()
                .tagString("OwnerName", request.receiverInfo.getName())
                .closeTag().closeTag().closeTag()
                .appendRaw(MpgCommandXml.commandMetaData(request.commandId))
                .closeTag().toString();
        // The returned CmnId identifies this send, so later steps of the same transfer can refer
        // to it.
        IdHolder response = parseResult(client.buildSecuredRequest(XML_TAG + "Request", body, request.mPin, null));
        CpcMessageForwarder.checkStatusCode(response);
        return response;
    }

    public static IdHolder parseResult(Element response) throws Exception {
        return new IdHolder(MpgCommandXml.result(response), MpgCommandXml.cmnId(response));
    }
}

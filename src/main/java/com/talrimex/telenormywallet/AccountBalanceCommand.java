/*
 * Asks the gateway for a payment instrument's balance. execute builds an MpiBalanceQuery body
 * around the sender instrument and sends it as a secured request signed with the MPIN. It parses
 * the reply into a result code, a balance amount and a timestamp, then fails through
 * checkStatusCode if the status is not accepted. call just runs execute, so the command can be
 * submitted to an executor.
 */
package com.talrimex.telenormywallet;

import java.util.concurrent.Callable;

import org.w3c.dom.Element;

/**
 * Queries the balance of a payment instrument, signed with the MPIN.
 */
public class AccountBalanceCommand implements Callable<AccountBalanceResponse> {
    public static final String XML_TAG = "MpiBalanceQuery";
    public final CpcMessageForwarder client;
    public final AccountBalanceQueryRequest request;

    public AccountBalanceCommand(CpcMessageForwarder client, AccountBalanceQueryRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public AccountBalanceResponse call() throws Exception {
        return execute();
    }

    public AccountBalanceResponse execute() throws Exception {
        // The instrument is cast to SenderPaymentInstrument, so a request holding any other
        // instrument type fails here with ClassCastException before anything is sent.
        String body = new XmlBuilder().openTag(XML_TAG)
                .appendRaw(MpgCommandXml.instrument("MoneySender", (SenderPaymentInstrument) request.paymentInstrument))
                .closeTag().toString();
        // The message name is the body tag plus "Request", i.e. "MpiBalanceQueryRequest".
        AccountBalanceResponse response = parseResult(client.buildSecuredRequest(XML_TAG + "Request", body, request.mPin, null));
        CpcMessageForwarder.checkStatusCode(response);
        return response;
    }

    public static AccountBalanceResponse parseResult(Element response) throws Exception {
        // Reads the "Balance" amount and the "TimeStamp" date from the reply beside the result
        // code, filling first and second in that order.
        return new AccountBalanceResponse(MpgCommandXml.result(response), XmlResponseParsers.parseAmount(response, "Balance"), MpgCommandXml.xmlHelper.getChildDate(response, "TimeStamp"));
    }
}

/*
 * Builds one XML string in a single pass over a MoneySendRequest3, appending to one root
 * XmlBuilder that format closes last. The TransferDetails block is conditional, the receiver block
 * is always written, and the ReversalParams metadata is spliced in as raw text.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.moneysend.model.MsisdnAddress;

/**
 * Builds the request body for a sender-rules query, the counterpart of MoneySendReceiverRulesQuery:
 * transfer details, the money receiver, then common params.
 */
public class MoneySendSenderRulesQuery implements QueryClient.Formatter<MoneySendRequest3> {

    @Override
    public String format(MoneySendRequest3 request) {
        XmlBuilder root = new XmlBuilder().startTag("MastercardMoneySendSenderRulesQuery");

        // Transfer details (optional)
        if (request.getAmount() != null) {
            // The whole block, Description included, exists only when an amount is set, so a
            // message without an amount is dropped. For example, 10.50 EUR with message "Rent"
            // gives TransferDetails with Amount 10.50, Currency EUR and Description Rent.
            root.startTag("TransferDetails")
                .startTag("Amount").text(request.getAmount().mAmount.toString()).endTag()
                .startTag("Currency").text(request.getAmount().mCurrency).endTag();
            // Description is optional inside the block: it is written only when a message is
            // present.
            if (request.getMessage() != null) {
                root.startTag("Description").text(request.getMessage()).endTag();
            }
            // This closes TransferDetails, which is still open after Amount, Currency and
            // Description have each been closed.
            root.endTag();
        }

        // Money receiver
        MsisdnAddress receiver = (MsisdnAddress) request.getParticipant();
        // The participant is cast to MsisdnAddress, so any other address type throws
        // ClassCastException on the cast, and a null participant fails on getMsisdn.
        root.startTag("MoneyReceiver")
            .startTag("Address")
            .startTag("Msisdn").text(receiver.getMsisdn()).endTag()
            .startTag("AppTypeId").text(Integer.toString(receiver.getAppTypeId())).endTag()
            .endTag()
            .endTag();

        // The metadata goes after MoneyReceiver and before the final endTag, so it lands inside
        // the root element.
        root.appendRaw(ReversalParams.queryMetaData(request.getVersion(), request.getUuid()));

        root.endTag();
        return root.toString();
    }
}

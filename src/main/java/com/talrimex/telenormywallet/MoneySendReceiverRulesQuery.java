/*
 * Serializes a money-send request into a MastercardMoneySendReceiverRulesQuery XML string. The
 * string holds an optional TransferDetails block, then an Msisdn and AppTypeId address block, then
 * version and UUID metadata appended as raw XML. The request's address must be an MsisdnAddress,
 * or the casts throw ClassCastException.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.moneysend.model.MsisdnAddress;

public class MoneySendReceiverRulesQuery implements QueryClient.Formatter<MoneySendRequest> {
    
    @Override
    public String format(MoneySendRequest request) {
        XmlBuilder root = new XmlBuilder().startTag("MastercardMoneySendReceiverRulesQuery");

        // Transfer details (optional)
        if (request.getAmount() != null) {
            // Amount and currency are written only when an amount exists, and Description goes
            // inside this block only when a reference is also set.
            root.startTag("TransferDetails")
                .startTag("Amount").text(request.getAmount().mAmount.toString()).endTag()
                .startTag("Currency").text(request.getAmount().mCurrency).endTag();
            if (request.getReference() != null) {
                root.startTag("Description").text(request.getReference()).endTag();
            }
            // Closes TransferDetails after the optional Description, so that Description nests
            // inside the block.
            root.endTag();
        }

        // Money sender
        root.startTag("MoneySender")
            .startTag("Address")
            .startTag("Msisdn").text(((MsisdnAddress)request.getRecipientAddress()).getMsisdn()).endTag()
            .startTag("AppTypeId").text(Integer.toString(((MsisdnAddress)request.getRecipientAddress()).getAppTypeId())).endTag()
            .endTag()
            .endTag();

        // Common request params
        root.appendRaw(ReversalParams.queryMetaData(
                request.getVersion(),
                request.getUuid()));

        // Closes the root element opened at the start; every startTag needs a matching endTag for
        // the output to nest correctly.
        root.endTag();
        return root.toString();
    }
}

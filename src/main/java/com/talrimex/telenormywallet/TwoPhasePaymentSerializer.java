/*
 * Turns a TwoPhasePayment into an XML string: it opens a CompleteMerchantAppTwoPhasePaymentCommand
 * element, appends a fragment built from each payment field, then closes the element and returns
 * the text.
 */
package com.talrimex.telenormywallet;

public class TwoPhasePaymentSerializer implements QueryClient.Formatter<TwoPhasePayment> {
    @Override
    public String format(TwoPhasePayment item) {
        XmlBuilder xmlBuilder = new XmlBuilder().openTag("CompleteMerchantAppTwoPhasePaymentCommand");
        xmlBuilder.appendRaw(CommandBuilders.originalTransactionId(item.getTransactionId()));
        xmlBuilder.appendRaw(CommandBuilders.transferDetails(item.getTransferDetails()));
        xmlBuilder.appendRaw(CommandBuilders.cardAuthorizationData(item.getCardAuthorization()));
        xmlBuilder.appendRaw(CommandBuilders.merchantData(item.getMerchantId(), item.getMerchantName()));
        xmlBuilder.appendRaw(CommandBuilders.billingAddressData(item.getBillingAddress()));
        xmlBuilder.appendRaw(CommandBuilders.references(item.getReferences()));
        // Version and uuid both come from getReversalParams(), so a payment whose reversal params
        // are null throws NullPointerException here.
        xmlBuilder.appendRaw(ReversalParams.commandMetaData(item.getReversalParams().getVersion(),
                item.getReversalParams().getUuid()));
        // closeTag runs after every append so that all the fragments end up inside the command
        // element.
        return xmlBuilder.closeTag().toString();
    }
}

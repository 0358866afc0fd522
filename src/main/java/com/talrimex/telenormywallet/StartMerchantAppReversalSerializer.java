/*
 * Turns a ReversalCommand into a StartMerchantAppReversalCommand XML string by appending prebuilt
 * fragments inside one root element, in this order: command metadata from the header's version and
 * UUID, the merchant and order ids, the reversed transaction's id, and its amount.
 */
package com.talrimex.telenormywallet;

public class StartMerchantAppReversalSerializer implements QueryClient.Serializer<ReversalCommand> {

    @Override
    public String serialize(ReversalCommand command) {
        String result = new XmlBuilder().open("StartMerchantAppReversalCommand")
                .raw(ReversalParams.commandMetaData(command.getHeader().getVersion(), command.getHeader().getUuid()))
                .raw(CommandBuilders.merchantData(command.getMerchantId(), command.getOrderId()))
                .raw(CommandBuilders.originalTransactionId(command.getReversal().getTransactionId()))
                .raw(CommandBuilders.transferDetails(command.getReversal().getAmount()))
                .close()
                .toString();
        return result;
    }
}

package com.talrimex.telenormywallet;

public class StartMerchantAppReversalSerializer implements QueryClient.Serializer<ReversalCommand> {

    @Override
    public String serialize(ReversalCommand command) {
        // Builds the command as header, then merchant and order, then reversal details, all inside
        // a single root element.
        String result = new XmlBuilder().open("StartMerchantAppReversalCommand")
                .append(CommandBuilders.header(command.getHeader()))
                .append(CommandBuilders.merchantOrder(command.getMerchantId(), command.getOrderId()))
                .append(ReversalParams.build(command.getReversal().getTransactionId(), command.getReversal().getAmount()))
                .close()
                .toString();
        return result;
    }
}

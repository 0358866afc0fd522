/*
 * Turns a ProviderProduct into an XML purchase-rules query. The provider id and internal product
 * id come first, then optional parameters and an optional fixed price, then the query metadata,
 * all inside one root element. The openTag and closeTag calls stay balanced, so the final closeTag
 * ends the root element.
 */
package com.talrimex.telenormywallet;

public class ProductPurchaseRulesQuerySerializer implements QueryClient.Serializer<ProviderProduct> {
    @Override
    public String serialize(ProviderProduct queryModel) {
        XmlBuilder xml = new XmlBuilder();

        xml
                .openTag("ProductPurchaseRulesQuery")
                .openTag("ProviderId")
                .appendEscaped(String.valueOf(queryModel.getProviderId()))
                .closeTag()
                .openTag("ProductInternalId")
                .appendEscaped(queryModel.getInternalId())
                .closeTag();


        // A null or empty list writes no Parameters element at all; otherwise each entry is
        // written in list order, with its key and value escaped.
        if(queryModel.getParameters() != null && queryModel.getParameters().size() > 0) {
            xml.openTag("Parameters");

            for(int i = 0; i < queryModel.getParameters().size(); i++) {
                xml.openTag("Parameter")
                        .openTag("Key")
                        .appendEscaped(queryModel.getParameters().get(i).getKey())
                        .closeTag()
                        .openTag("Value")
                        .appendEscaped(queryModel.getParameters().get(i).getValue())
                        .closeTag()
                        .closeTag();
            }

            xml.closeTag();
        }

        if(queryModel.getFixedAmount() != null) {
            xml.openTag("Payment")
                    .openTag("Price")
                    .openTag("Amount")
                    .appendEscaped(queryModel.getFixedAmount().getValue().toString())
                    .closeTag()
                    .openTag("Currency")
                    .appendEscaped(queryModel.getFixedAmount().getCurrency())
                    .closeTag()
                    .closeTag()
                    .closeTag();
        }

        // The metadata string goes in unescaped, after the optional blocks and before the last
        // closeTag, so it lands inside the root element.
        xml.appendRaw(ReversalParams.queryMetaData(queryModel.getVersion(), queryModel.getUuid()))
                .closeTag();
        return xml.toString();
    }
}

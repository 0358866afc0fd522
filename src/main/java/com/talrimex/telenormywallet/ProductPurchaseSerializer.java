/*
 * Builds the XML body of a ProductPurchaseStartCommand: the provider id and product internal id,
 * then an optional Parameters list, then a Payment with price and payment instrument. Next it
 * appends the command metadata unescaped and closes the root element. Each openTag is matched by a
 * later closeTag, and the call order sets the nesting.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;

public class ProductPurchaseSerializer implements QueryClient.Serializer<PurchaseStartCommand> {
    @Override
    public String serialize(PurchaseStartCommand request) {
        XmlBuilder xmlBuilder = new XmlBuilder();
        xmlBuilder.openTag("ProductPurchaseStartCommand")
                  .openTag("ProviderId").appendEscaped(String.valueOf(request.providerId)).closeTag()
                  .openTag("ProductInternalId").appendEscaped(request.internalId).closeTag();
        // The Parameters element is left out entirely when the list is null or empty.
        if (request.parameters != null && request.parameters.size() > 0) {
            xmlBuilder.openTag("Parameters");
            for (int index = 0; index < request.parameters.size(); index++) {
                // Each entry is cast to StringKeyValue, so an entry of another type throws
                // ClassCastException.
                xmlBuilder.openTag("Parameter")
                          .openTag("Key").appendEscaped(((StringKeyValue) request.parameters.get(index)).getKey()).closeTag()
                          .openTag("Value").appendEscaped(((StringKeyValue) request.parameters.get(index)).getValue()).closeTag()
                          .closeTag();
            }
            xmlBuilder.closeTag();
        }
        // The payment instrument must be a SenderPaymentInstrument. Its client code is
        // Base64-encoded before it is escaped.
        xmlBuilder.
                openTag("Payment")
                  .openTag("Price")
                    .openTag("Amount").appendEscaped(request.amount.getValue().toString()).closeTag()
                    .openTag("Currency").appendEscaped(request.amount.getCurrency()).closeTag()
                  .closeTag()
                  .openTag("PaymentInstrument")
                    .openTag("Name").appendEscaped(((SenderPaymentInstrument) request.paymentInstrument).mpiName).closeTag()
                    .openTag("ClientCode").appendEscaped(Base64Encoder.encodeBase64(((SenderPaymentInstrument) request.paymentInstrument).mpiClientCode)).closeTag()
                  .closeTag()
                .closeTag();
        // Added with appendRaw, so it is not escaped. It sits inside the root element, just before
        // the root is closed.
        xmlBuilder.appendRaw(ReversalParams.commandMetaData(request.getVersion(), request.getUuid()));
        // Closes the root ProductPurchaseStartCommand element opened first.
        xmlBuilder.closeTag();
        return xmlBuilder.toString();
    }
}

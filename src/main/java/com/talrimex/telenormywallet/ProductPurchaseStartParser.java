package com.talrimex.telenormywallet;

import org.w3c.dom.Element;

/**
 * Reads the answer to a ProductPurchaseStartCommand: a nonzero result throws as every gateway
 * result does; otherwise the CmnId of the purchase process and the provider's purchase id
 * (ExternalPurchaseId, the name the ProductPurchase process carries it under).
 */
public class ProductPurchaseStartParser implements QueryClient.ElementParser<PurchaseStartResult> {
    public static final XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;

    @Override
    public PurchaseStartResult parse(Element element) throws Exception {
        CpcMessageForwarder.checkResultCode(MpgCommandXml.result(element));
        // ExternalPurchaseId is read as optional, so the result may carry a null purchase id. The
        // CmnId comes from the common command fields.
        return new PurchaseStartResult(MpgCommandXml.cmnId(element), xmlHelper.getChildText(element, "ExternalPurchaseId"));
    }
}

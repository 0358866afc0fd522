package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import com.melrebex.sdk.core.engine.thin.product.messages.ProductDetailQuery;

import java.util.List;

/**
 * Writes a ProductDetailQuery in the shape of ProductPurchaseRulesQuerySerializer: ProviderId,
 * ProductInternalId, the Parameters (left out when there are none), then the query metadata.
 */
public class ProductDetailQuerySerializer implements QueryClient.Serializer<ProductDetailQuery> {
    @Override
    public String serialize(ProductDetailQuery query) {
        XmlBuilder xml = new XmlBuilder();
        // The elements go in the order the query expects: ProviderId, ProductInternalId,
        // Parameters, then the metadata.
        xml.openTag("ProductDetailQuery")
                .openTag("ProviderId").appendEscaped(String.valueOf(query.getProviderId())).closeTag()
                .openTag("ProductInternalId").appendEscaped(query.getInternalId()).closeTag();
        parameters(xml, query.getParameters());
        // The metadata is already XML, so it is appended raw; escaping it would turn its tags into
        // text. The last closeTag closes ProductDetailQuery.
        xml.appendRaw(ReversalParams.queryMetaData(query.getVersion(), query.getUuid()))
                .closeTag();
        return xml.toString();
    }

    /** Parameters > Parameter > Key, Value; nothing for a null or empty list. */
    public static void parameters(XmlBuilder xml, List<StringKeyValue> parameters) {
        // A null list and an empty list both leave out the Parameters element, so no empty
        // Parameters element is ever written.
        if (parameters == null || parameters.isEmpty()) {
            return;
        }
        xml.openTag("Parameters");
        for (StringKeyValue parameter : parameters) {
            xml.openTag("Parameter")
                    .openTag("Key").appendEscaped(parameter.getKey()).closeTag()
                    .openTag("Value").appendEscaped(parameter.getValue()).closeTag()
                    .closeTag();
        }
        xml.closeTag();
    }
}

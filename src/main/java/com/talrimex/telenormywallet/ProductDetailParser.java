/*
 * Turns a gateway product detail answer into an SDK Product. parse first lets checkResultCode
 * reject a failed result, then hands the Product child to the static parseProduct. parseProduct
 * builds the price from one fixed amount plus an optional fee, and collects any key/value
 * parameters as properties.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.common.model.StringKeyValue;
import com.melrebex.sdk.core.engine.thin.product.model.BaseAmount;
import com.melrebex.sdk.core.engine.thin.product.model.FixedAmount;
import com.melrebex.sdk.core.engine.thin.product.model.Price;
import com.melrebex.sdk.core.engine.thin.product.model.Product;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the answer to a ProductDetailQuery: a nonzero result throws as every gateway result does
 * (CpcMessageForwarder.checkResultCode); otherwise its Product element.
 */
public class ProductDetailParser implements QueryClient.ElementParser<Product> {
    public static final XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;

    @Override
    public Product parse(Element element) throws Exception {
        // The result check comes first, so an error answer fails here even when it also has no
        // Product element.
        CpcMessageForwarder.checkResultCode(MpgCommandXml.result(element));
        return parseProduct(xmlHelper.getRequiredChildElement(element, "Product"));
    }

    /**
     * A Product element: ProviderId, InternalId, Name, Description, CategoryId (as
     * ProductPurchaseHandler reads them), Price (Amount, Currency, FeeAmount), the product's
     * properties as Parameters (Parameter: Key, Value, the form the product queries send them back
     * in).
     */
    public static Product parseProduct(Element product) throws Exception {
        Element price = xmlHelper.getRequiredChildElement(product, "Price");
        // FeeAmount is optional and becomes BigDecimal.ZERO when absent. For example, Amount 5.00
        // with no FeeAmount gives a Price of one 5.00 amount and a fee of 0.
        BigDecimal fee = xmlHelper.getChildDecimal(price, "FeeAmount");
        // The price always holds exactly one FixedAmount, in an unmodifiable singleton list.
        List<BaseAmount> amounts = Collections.<BaseAmount>singletonList(new FixedAmount(
                xmlHelper.getRequiredChildText(price, "Currency"), xmlHelper.getRequiredDecimal(price, "Amount")));
        List<StringKeyValue> properties = new ArrayList<>();
        Element parameters = xmlHelper.getChildElement(product, "Parameters");
        // Without a Parameters element, the properties list stays empty rather than null. Each
        // Parameter is read with the required getter for Key and the optional one for Value.
        if (parameters != null) {
            NodeList list = XmlElements.getChildElements(parameters, "Parameter");
            for (int i = 0; i < list.getLength(); i++) {
                Element parameter = (Element) list.item(i);
                properties.add(new StringKeyValue(xmlHelper.getRequiredChildText(parameter, "Key"),
                        xmlHelper.getChildText(parameter, "Value")));
            }
        }
        // ProviderId and InternalId are read through the required getters; Name, Description and
        // CategoryId through the optional ones.
        return new Product.ProductBuilder()
                .setProviderId(xmlHelper.getRequiredInteger(product, "ProviderId"))
                .setInternalId(xmlHelper.getRequiredChildText(product, "InternalId"))
                .setName(xmlHelper.getChildText(product, "Name"))
                .setDescription(xmlHelper.getChildText(product, "Description"))
                .setCategoryId(xmlHelper.getChildText(product, "CategoryId"))
                .setPrice(new Price(amounts, fee == null ? BigDecimal.ZERO : fee))
                .setProperties(properties)
                .build();
    }
}

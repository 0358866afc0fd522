/*
 * Checks the result code of a category query reply, then parses each Product child of its Products
 * element with ProductDetailParser.parseProduct into a list. A reply without a Products element
 * gives an empty list, not null.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.product.model.Product;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the answer to a ProductsInCategoryQuery: a nonzero result throws; otherwise each Product
 * of its Products element (ProductDetailParser.parseProduct), none without one.
 */
public class ProductsInCategoryParser implements QueryClient.ElementParser<List<Product>> {
    public static final XmlElements.XmlHelper xmlHelper = XmlElements.DEFAULT_LOOKUP;

    @Override
    public List<Product> parse(Element element) throws Exception {
        // The result is checked first, so a failed reply throws before any of its products are
        // read.
        CpcMessageForwarder.checkResultCode(MpgCommandXml.result(element));
        List<Product> products = new ArrayList<>();
        Element list = xmlHelper.getChildElement(element, "Products");
        if (list != null) {
            // Only children named Product are taken, in document order, so the list keeps the
            // reply's ordering.
            NodeList items = XmlElements.getChildElements(list, "Product");
            for (int i = 0; i < items.getLength(); i++) {
                products.add(ProductDetailParser.parseProduct((Element) items.item(i)));
            }
        }
        return products;
    }
}
